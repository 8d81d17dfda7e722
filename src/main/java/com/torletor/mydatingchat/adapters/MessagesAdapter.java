/*
 * Binds a conversation's messages to rows that each hold two text views, one for the signed-in
 * user's own messages and one for the other user's. For each row it compares the message's sender
 * id with the current Firebase user's uid, then shows the matching view and hides the other. The
 * list is kept by reference, so whoever adds messages to it must also notify the adapter before
 * new rows appear.
 */
package com.torletor.mydatingchat.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.torletor.mydatingchat.R;
import com.torletor.mydatingchat.messages.Messages;

import java.util.List;

/**
 * Rows of one conversation: the signed-in user's own messages on the right, the other user's on
 * the left.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder> {

    /**
     * Not copied: getItemCount and onBindViewHolder see every change the owner makes to this list.
     */
    private final List<Messages> userMessagesList;
    private final Context context;

    public MessagesAdapter(List<Messages> userMessagesList, Context context) {
        this.userMessagesList = userMessagesList;
        this.context = context;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_messages_layout, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        Messages messages = userMessagesList.get(position);
        // Precondition: a user is signed in, because getCurrentUser() is null otherwise.
        String currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // equals is called on the uid, so a message whose from is null counts as the other user's.
        boolean own = currentUserId.equals(messages.getFrom());
        TextView shown = own ? holder.senderMessageText : holder.receiverMessageText;
        TextView hidden = own ? holder.receiverMessageText : holder.senderMessageText;
        shown.setText(messages.getMessage());
        shown.setVisibility(View.VISIBLE);
        // Both views are set on every bind because holders are recycled. Otherwise a row that last
        // showed an own message would keep its sender view visible.
        hidden.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return userMessagesList.size();
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public final TextView senderMessageText, receiverMessageText;

        public MessageViewHolder(View itemView) {
            super(itemView);
            senderMessageText = itemView.findViewById(R.id.sender_message_text);
            receiverMessageText = itemView.findViewById(R.id.receiver_message_text);
        }
    }
}
