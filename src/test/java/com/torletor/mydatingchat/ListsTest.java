/*
 * Fills the database with user nodes, opens the screens that list users, and checks each row's
 * text and what a tap starts. One test covers the find-friends list, including that it empties
 * while stopped and catches up on start. The other covers the main screen's chat, contact and
 * request tabs. All three show users_list but read Contacts or Chat Requests and open either a
 * chat or a profile.
 */
package com.torletor.mydatingchat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torletor.mydatingchat.activity.ActivityChat;
import com.torletor.mydatingchat.activity.ActivityFriendsFind;
import com.torletor.mydatingchat.activity.ActivityMain;
import com.torletor.mydatingchat.activity.ActivityProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ListsTest extends TestSupport {

    /** Taps the row and answers the intent it started, checking its screen. */
    private static Intent tap(Activity from, View row, Class<?> expected) {
        // Clicks the row and takes the intent recorded as started from that activity, failing if
        // it targets another screen. The intent is returned so its extras can be checked.
        row.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Map<String, Object> user(String name, String status) {
        return Map.of("name", name, "status", status, "image", "file:///" + name + ".png");
    }

    @Test
    public void findFriendsListsEveryUserAndOpensTheirProfile() {
        put("Users/alice", user("Alice", "Hello"));
        put("Users/bob", user("Bob", "Busy"));
        ActivityController<ActivityFriendsFind> controller = Robolectric.buildActivity(ActivityFriendsFind.class).setup();
        ActivityFriendsFind find = controller.get();
        idle();
        RecyclerView list = find.findViewById(R.id.find_recycler_friend_list);
        // One row per child of Users, and the second row is expected to be the second user
        // written.
        assertEquals(2, list.getAdapter().getItemCount());
        View bob = row(list, 1);
        assertEquals("Bob", text(bob, R.id.users_profile_name));
        assertEquals("Busy", text(bob, R.id.user_statur));
        assertEquals("bob", tap(find, bob, ActivityProfile.class).getStringExtra("visit_user_id"));

        // While stopped, the adapter has stopped listening and holds no rows. A user added
        // meanwhile shows up only after start.
        controller.pause().stop();
        put("Users/carl", user("Carl", "New"));
        assertEquals(0, list.getAdapter().getItemCount()); // a stopped list follows nothing
        controller.start();
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void mainTabsListChatsContactsAndRequests() {
        String me = signUp("me@x.org");
        put("Users/" + me + "/name", "Me");
        put("Users/bob", user("Bob", "Busy"));
        put("Users/carol", user("Carol", "Away"));
        // The list nodes hold only a marker child per user; names come from Users, as
        // ContactFragment reads them.
        put("Contacts/" + me + "/bob/Contacts", "Saved");
        put("Chat Requests/" + me + "/carol/request_type", "received");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle();
        BottomNavigationView nav = main.findViewById(R.id.bottom_nav);

        // The chat tab is the contacts list with a tap that opens the chat, carrying the user's
        // id, name and image.
        nav.setSelectedItemId(R.id.chat);
        idle();
        RecyclerView list = main.findViewById(R.id.users_list);
        Intent chat = tap(main, row(list, 0), ActivityChat.class);
        assertEquals("bob", chat.getStringExtra("visit_user_id"));
        assertEquals("Bob", chat.getStringExtra("visit_user_name"));
        assertEquals("file:///Bob.png", chat.getStringExtra("visit_image"));

        nav.setSelectedItemId(R.id.contacts_menu);
        idle();
        View bob = row(main.findViewById(R.id.users_list), 0);
        assertEquals("Bob", text(bob, R.id.users_profile_name));
        assertEquals("Busy", text(bob, R.id.user_statur));

        // The request tab reads Chat Requests, so only the user with a request appears there, and
        // a tap opens that user's profile.
        nav.setSelectedItemId(R.id.request_menu);
        idle();
        View carol = row(main.findViewById(R.id.users_list), 0);
        assertEquals("Carol", text(carol, R.id.users_profile_name));
        Intent profile = tap(main, carol, ActivityProfile.class);
        assertEquals("carol", profile.getStringExtra("visit_user_id"));
    }
}
