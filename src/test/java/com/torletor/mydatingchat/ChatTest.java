/*
 * Opens ActivityChat for another user with the same extras the chats list sends, then checks its
 * header, presence line and sending. Presence is driven by writing Users/<id>/userState and
 * reading the last-seen text back. Sending is checked through both users' Messages branches and
 * the rows the list shows. Each test signs up first because the chat screen needs a current user.
 */
package com.torletor.mydatingchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.torletor.mydatingchat.activity.ActivityChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends TestSupport {

    /**
     * The image URL names no real file; the tests check only text.
     */
    private ActivityController<ActivityChat> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityChat.class)
                .putExtra("visit_user_id", "bob").putExtra("visit_user_name", "Bob")
                .putExtra("visit_image", "file:///none.png");
        ActivityController<ActivityChat> controller = Robolectric.buildActivity(ActivityChat.class, intent).setup();
        idle();
        return controller;
    }

    @Test
    public void showsNameAndPresence() {
        signUp("me@x.org");
        ActivityController<ActivityChat> controller = open();
        ActivityChat chat = controller.get();
        assertEquals("Bob", text(chat.getWindow().getDecorView(), R.id.custom_profile_name));
        // With no userState stored yet, the line reads Offline.
        assertEquals("Offline", text(chat.getWindow().getDecorView(), R.id.custom_user_last_seen));

        put("Users/bob/userState/state", "online");
        assertEquals("online", text(chat.getWindow().getDecorView(), R.id.custom_user_last_seen));

        put("Users/bob/userState/date", "Jan., 02, 2024");
        put("Users/bob/userState/time", "03:04 PM");
        // state is written last, so the date and time are stored before the offline change is
        // shown. They appear after "Last seen: " and a newline, separated by a space.
        put("Users/bob/userState/state", "offline");
        assertEquals("Last seen: \nJan., 02, 2024 03:04 PM", text(chat.getWindow().getDecorView(), R.id.custom_user_last_seen));

        // Once destroyed, the screen no longer follows presence, so a new online state leaves the
        // last text as it was.
        controller.pause().stop().destroy();
        put("Users/bob/userState/state", "online");
        assertEquals("Last seen: \nJan., 02, 2024 03:04 PM", text(chat.getWindow().getDecorView(), R.id.custom_user_last_seen));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void refusesAnEmptyMessageThenSendsAndListsBothSides() {
        String me = signUp("me@x.org");
        ActivityController<ActivityChat> controller = open();
        ActivityChat chat = controller.get();
        View send = chat.findViewById(R.id.send_message_button);
        // Empty input is refused with a toast, and nothing is written under Messages.
        send.performClick();
        idle();
        assertEquals("Write your message", toast());
        assertNull(value("Messages"));

        EditText input = chat.findViewById(R.id.input_message);
        input.setText("Hello Bob");
        // The sent message must carry the time of sending rather than these stale screen values.
        chat.currentData = "Jan., 01, 2020"; // as if the screen had been opened long ago
        chat.currentTime = "01:00 AM";
        send.performClick();
        idle();
        // Sending clears the input.
        assertEquals("", input.getText().toString());
        Map<String, Object> mine = (Map<String, Object>) value("Messages/" + me + "/bob");
        Map<String, Object> theirs = (Map<String, Object>) value("Messages/bob/" + me);
        assertEquals(1, mine.size());
        // One message is written to both users' branches with identical contents, so the two maps
        // are equal.
        assertEquals(mine, theirs);
        Map<String, Object> message = (Map<String, Object>) mine.values().iterator().next();
        assertEquals("Hello Bob", message.get("message"));
        assertEquals(me, message.get("from"));
        assertEquals("bob", message.get("to"));
        assertEquals("text", message.get("type"));
        assertNotEquals("Jan., 01, 2020 01:00 AM", message.get("date") + " " + message.get("time"));

        // A reply written into the signed-in user's branch, which the list is expected to show as
        // the second row.
        put("Messages/" + me + "/bob/~reply", Map.of("from", "bob", "message", "Hi!"));
        RecyclerView list = chat.findViewById(R.id.listUserRecycler);
        // The own row shows only the sender view and the reply row only the receiver view, as
        // MessagesAdapter decides from the from field.
        View own = row(list, 0);
        View other = row(list, 1);
        assertEquals("Hello Bob", text(own, R.id.sender_message_text));
        assertEquals(View.GONE, own.findViewById(R.id.receiver_message_text).getVisibility());
        assertEquals("Hi!", text(other, R.id.receiver_message_text));
        assertEquals(View.GONE, other.findViewById(R.id.sender_message_text).getVisibility());

        // Stopping and starting again must not duplicate rows: the count stays at two messages.
        controller.stop().start();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
