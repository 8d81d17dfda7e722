/*
 * Runs ActivityMain for a signed-up user and checks several things: the presence mark in
 * Users/<uid>/userState/state, where users with no name or no sign-in are sent, the bottom and
 * drawer menus, and the back key with the drawer open. Tests meant to stay on the main screen
 * write a name under Users/<uid> before starting it.
 */
package com.torletor.mydatingchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;

import java.time.Duration;

import com.google.firebase.auth.FirebaseAuth;
import com.torletor.mydatingchat.activity.ActivityFriendsFind;
import com.torletor.mydatingchat.activity.ActivityLogin;
import com.torletor.mydatingchat.activity.ActivityMain;
import com.torletor.mydatingchat.activity.ActivitySettings;
import com.torletor.mydatingchat.fragments.ContactFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen: presence, the menus, and who is sent elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends TestSupport {

    @Test
    public void marksTheUserOnlineWhileShownAndOfflineAfter() {
        String me = signUp("ann@example.org");
        put("Users/" + me + "/name", "Ann");
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        idle();
        // While shown, the state is online, and with a name present no other screen is started.
        assertEquals("online", value("Users/" + me + "/userState/state"));
        assertNull(started(controller.get()));

        // Stopping writes the offline mark.
        controller.stop();
        idle();
        assertEquals("offline", value("Users/" + me + "/userState/state"));
    }

    @Test
    public void sendsAUserWithNoNameToSettingsAndASignedOutOneToLogin() {
        signUp("ann@example.org");
        ActivityController<ActivityMain> controller = Robolectric.buildActivity(ActivityMain.class).setup();
        ActivityMain main = controller.get();
        idle();
        // No name is stored, so the main screen sends the user to settings.
        assertEquals(ActivitySettings.class.getName(), started(main));
        controller.pause().stop();
        idle();
        assertNull(started(main)); // not again for the offline mark
        // Started again, the screen checks the name once more and opens settings again.
        controller.start();
        idle();
        assertEquals(ActivitySettings.class.getName(), started(main));

        // Signed out, a fresh main screen goes straight to login.
        FirebaseAuth.getInstance().signOut();
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        assertEquals(ActivityLogin.class.getName(), started(main));
    }

    @Test
    public void menusOpenTheListsFindFriendsSettingsAndLogout() {
        String me = signUp("ann@example.org");
        put("Users/" + me + "/name", "Ann");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle();

        // The bottom menu's contacts item puts a ContactFragment into fragment_container.
        main.navigationView.setSelectedItemId(R.id.contacts_menu);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ContactFragment);

        // Drawer items are fired through the menu directly, without opening the drawer.
        main.navigationViewTop.getMenu().performIdentifierAction(R.id.find_friends, 0);
        assertEquals(ActivityFriendsFind.class.getName(), started(main));
        main.navigationViewTop.getMenu().performIdentifierAction(R.id.settings_menu, 0);
        assertEquals(ActivitySettings.class.getName(), started(main));

        // Logout signs the user out, writes the offline mark and opens login.
        main.navigationViewTop.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        idle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("offline", value("Users/" + me + "/userState/state"));
        assertEquals(ActivityLogin.class.getName(), started(main));
    }

    @Test
    public void backClosesTheOpenDrawer() {
        String me = signUp("ann@example.org");
        put("Users/" + me + "/name", "Ann");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        main.drawerLayout.openDrawer(Gravity.START, false);
        assertTrue(main.drawerLayout.isDrawerOpen(Gravity.START));
        main.onBackPressed();
        // Forty steps of 25 ms give one second of looper time. computeScroll advances the drawer's
        // slide on each step, so the drawer finishes closing.
        for (int frame = 0; frame < 40; frame++) { // the frames of the closing slide
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            main.drawerLayout.computeScroll();
        }
        assertFalse(main.drawerLayout.isDrawerOpen(Gravity.START));
        // With the drawer open, back only closes it; the activity keeps running.
        assertFalse(main.isFinishing());
    }
}
