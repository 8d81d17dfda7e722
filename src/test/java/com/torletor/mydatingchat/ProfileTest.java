/*
 * Drives another user's profile screen through each chat request state against the in-memory
 * database: send, cancel, decline, accept, withdrawal by the other side, contact removal, and the
 * viewer's own profile. Each test signs up, seeds Users, Chat Requests or Contacts nodes with put,
 * opens the screen with open, clicks the shared request button, and then checks the button label
 * and both mirrored database paths. Database callbacks are posted to the main looper, so every
 * data change or click must be followed by idle before its effect shows; put and click already do
 * this.
 */
package com.torletor.mydatingchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torletor.mydatingchat.activity.ActivityProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Robolectric supplies the Android framework, resources and main looper that the activity needs
 * when it runs on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends TestSupport {

    /**
     * Starts the profile with userId under the visit_user_id extra and runs create, start and
     * resume through setup. It then idles so that database events posted during startup reach the
     * screen before the caller checks a view.
     */
    private ActivityProfile open(String userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityProfile.class)
                .putExtra("visit_user_id", userId);
        ActivityProfile profile = Robolectric.buildActivity(ActivityProfile.class, intent).setup().get();
        idle();
        return profile;
    }

    /**
     * The cast to TextView also covers Buttons, since Button extends TextView; any other view type
     * fails with ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Idles after the click so the writes it triggers, and the listener callbacks those writes
     * post, have run before the next assertion.
     */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void sendsAndCancelsARequest() {
        String me = signUp("me@x.org");
        put("Users/bob/name", "Bob");
        put("Users/bob/status", "Hi there");
        ActivityProfile profile = open("bob");
        assertEquals("Bob", text(profile.findViewById(R.id.visit_user_name)));
        assertEquals("Hi there", text(profile.findViewById(R.id.visit_profile_status)));
        Button button = profile.findViewById(R.id.send_message_button_request);

        // A sent request is written on both sides: sent under my uid and received under bob's,
        // plus an entry under Notifications/bob, which is only checked for presence.
        click(button);
        assertEquals("sent", value("Chat Requests/" + me + "/bob/request_type"));
        assertEquals("received", value("Chat Requests/bob/" + me + "/request_type"));
        assertNotNull(value("Notifications/bob"));
        assertEquals("Cancel Request", text(button));
        // A second, freshly opened screen for bob shows the same label, so the request state is
        // rebuilt from what is stored when the profile opens again.
        assertEquals("Cancel Request", text(open("bob").findViewById(R.id.send_message_button_request)));

        // A second click on the same button cancels: both request nodes are removed and the label
        // returns to the sending state.
        click(button);
        assertNull(value("Chat Requests/" + me + "/bob"));
        assertNull(value("Chat Requests/bob/" + me));
        assertEquals("Send request", text(button));
    }

    @Test
    public void declinesThenAcceptsAReceivedRequest() {
        String me = signUp("me@x.org");
        put("Users/bob/name", "Bob");
        // Seeds a request from bob to me by hand, mirrored on both sides, before the screen opens,
        // so the screen must start in the accepting state.
        put("Chat Requests/" + me + "/bob/request_type", "received");
        put("Chat Requests/bob/" + me + "/request_type", "sent");
        ActivityProfile profile = open("bob");
        Button button = profile.findViewById(R.id.send_message_button_request);
        Button decline = profile.findViewById(R.id.decline_message_request_button);
        assertEquals("Accept Request", text(button));
        assertEquals(View.VISIBLE, decline.getVisibility());

        // Declining removes both sides of the request, not only the viewer's own node.
        click(decline);
        assertNull(value("Chat Requests/" + me + "/bob"));
        assertNull(value("Chat Requests/bob/" + me));
        assertEquals("Send request", text(button));

        // The request is written again while the same screen stays open, so this checks that the
        // label follows database changes live and turns back to Accept Request without reopening.
        put("Chat Requests/bob/" + me + "/request_type", "sent");
        put("Chat Requests/" + me + "/bob/request_type", "received");
        assertEquals("Accept Request", text(button));
        // Accepting stores Saved under Contacts on both sides, clears both request nodes, switches
        // the button to contact removal and hides decline again.
        click(button);
        assertEquals("Saved", value("Contacts/" + me + "/bob/Contacts"));
        assertEquals("Saved", value("Contacts/bob/" + me + "/Contacts"));
        assertNull(value("Chat Requests/" + me + "/bob"));
        assertNull(value("Chat Requests/bob/" + me));
        assertEquals("Remove contact", text(button));
        assertEquals(View.INVISIBLE, decline.getVisibility());
    }

    @Test
    public void aRequestWithdrawnByTheSenderTurnsBackIntoSend() {
        String me = signUp("me@x.org");
        put("Users/bob/name", "Bob");
        put("Chat Requests/" + me + "/bob/request_type", "received");
        put("Chat Requests/bob/" + me + "/request_type", "sent");
        ActivityProfile profile = open("bob");
        Button button = profile.findViewById(R.id.send_message_button_request);

        // bob withdraws by deleting both nodes from outside the screen; put idles, so the posted
        // change has reached the screen before the checks.
        put("Chat Requests/bob/" + me, null);
        put("Chat Requests/" + me + "/bob", null);
        assertEquals("Send Request", text(button));
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.decline_message_request_button).getVisibility());
        // With the request gone, a click must start a new request instead of accepting the old
        // one, so no Contacts node may appear.
        click(button);
        assertNull(value("Contacts"));
        assertEquals("sent", value("Chat Requests/" + me + "/bob/request_type"));
    }

    @Test
    public void aClosedProfileFollowsNoMoreChanges() {
        String me = signUp("me@x.org");
        put("Users/bob/name", "Bob");
        // Built by hand instead of through open so the controller is kept for the later lifecycle
        // steps.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityProfile.class)
                .putExtra("visit_user_id", "bob");
        ActivityController<ActivityProfile> controller = Robolectric.buildActivity(ActivityProfile.class, intent).setup();
        idle();
        // Status changes arrive while the screen is open and its listeners are active; nothing
        // about them is asserted.
        put("Users/bob/status", "One");
        put("Users/bob/status", "Two");

        // After destroy, later writes to the name and the request must leave the views unchanged,
        // which holds only if the screen removed its listeners; posted callbacks run only while
        // their registration is still active.
        controller.pause().stop().destroy();
        put("Users/bob/name", "Robert");
        put("Chat Requests/" + me + "/bob/request_type", "received");
        assertEquals("Bob", text(controller.get().findViewById(R.id.visit_user_name)));
        assertEquals("Send Request", text(controller.get().findViewById(R.id.send_message_button_request)));
    }

    @Test
    public void removesAnExistingContact() {
        String me = signUp("me@x.org");
        put("Users/bob/name", "Bob");
        // Contacts seeded on both sides make the button open in removal mode.
        put("Contacts/" + me + "/bob/Contacts", "Saved");
        put("Contacts/bob/" + me + "/Contacts", "Saved");
        Button button = open("bob").findViewById(R.id.send_message_button_request);
        assertEquals("Remove contact", text(button));

        // Removal deletes both Contacts nodes and returns the button to sending.
        click(button);
        assertNull(value("Contacts/" + me + "/bob"));
        assertNull(value("Contacts/bob/" + me));
        assertEquals("Send Request", text(button));
    }

    @Test
    public void ownProfileHidesTheRequestButton() {
        String me = signUp("me@x.org");
        put("Users/" + me + "/name", "Me");
        // Opening the signed-in user's own uid must hide the request button, and the test expects
        // INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, open(me).findViewById(R.id.send_message_button_request).getVisibility());
    }
}
