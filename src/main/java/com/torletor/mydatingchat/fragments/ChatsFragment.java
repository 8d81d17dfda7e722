/*
 * Reuses ContactFragment's list of Contacts/<uid> and changes only what a tap does: it opens
 * ActivityChat instead of the profile.
 */
package com.torletor.mydatingchat.fragments;

import android.content.Intent;

import com.torletor.mydatingchat.activity.ActivityChat;
import com.torletor.mydatingchat.contacts.Contacts;

/**
 * The signed-in user's contacts to chat with: a tap opens the conversation with that user.
 */
public class ChatsFragment extends ContactFragment {

    @Override
    protected void openUser(String userId, Contacts user) {
        // These extra keys must match the ones the chat screen reads. ChatTest opens that screen
        // with the same three.
        Intent chatIntent = new Intent(getContext(), ActivityChat.class);
        chatIntent.putExtra("visit_user_id", userId);
        chatIntent.putExtra("visit_user_name", user.getName());
        chatIntent.putExtra("visit_image", user.getImage());
        startActivity(chatIntent);
    }
}
