/*
 * Shows a one-to-one chat between the signed-in user and the user whose id, name and image arrive
 * as intent extras. onCreate reads these, fills the header, attaches the message list adapter and
 * starts a live presence listener on the receiver's user record. Between onStart and onStop, a
 * child listener on the sender's copy of the conversation feeds messages into the shared list, and
 * onStop drops that listener and empties the list. The send button reaches sendMessage, which
 * writes each message under both users' conversation paths in one update.
 */
package com.torletor.mydatingchat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.torletor.mydatingchat.R;
import com.torletor.mydatingchat.adapters.MessagesAdapter;
import com.torletor.mydatingchat.messages.Messages;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ActivityChat extends AppCompatActivity {

    /**
     * The receiver's id, name and image URL come from the launching intent, and the sender id is
     * the signed-in user's uid. The order of the two ids picks the conversation copy: the sender's
     * copy lives at Messages/sender/receiver.
     */
    public String messageIdReciever, messageNameReceiver, messageImageReceiver, messageIdSender;
    public AppCompatTextView userName, userLastSeen;
    public CircleImageView userImage;
    public ImageButton sendMessageButton;
    public EditText inputMessage;
    /**
     * The list handed to the adapter. Code here changes it only by add and clear, and always calls
     * notifyDataSetChanged afterwards.
     */
    public final List<Messages> messagesList = new ArrayList<>();
    public LinearLayoutManager linearLayoutManager;
    public MessagesAdapter messagesAdapter;
    public RecyclerView listUsers;
    public FirebaseAuth fireAuth;
    public DatabaseReference rootReference;
    /**
     * Overwritten on every send with that send's formatted date and time.
     */
    public String currentData, currentTime;
    /**
     * The listener handles are kept so that onStop and onDestroy can remove exactly the listeners
     * that were registered, on the same database paths.
     */
    public ValueEventListener lastSeenListener;
    public ChildEventListener messagesListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        // Must run after setContentView, because binding looks the views up in the inflated layout
        // and fills the view fields used by the lines below.
        ButterKnife.bind(this);

        fireAuth = FirebaseAuth.getInstance();

        // The sender id has to be set before any listener or send path is built, because every
        // Messages path starts with one of the two ids.
        messageIdSender = fireAuth.getCurrentUser().getUid();

        rootReference = FirebaseDatabase.getInstance().getReference();

        messageIdReciever = String.valueOf(getIntent().getExtras().get("visit_user_id"));
        messageNameReceiver = String.valueOf(getIntent().getExtras().get("visit_user_name"));
        messageImageReceiver = String.valueOf(getIntent().getExtras().get("visit_image"));

        userName.setText(messageNameReceiver);
        // Glide shows the blank drawable until the receiver's image has loaded.
        Glide.with(this).load(messageImageReceiver).placeholder(R.drawable.blank).into(userImage);


        messagesAdapter = new MessagesAdapter(messagesList, this);
        linearLayoutManager = new LinearLayoutManager(this);
        listUsers.setLayoutManager(linearLayoutManager);
        listUsers.setAdapter(messagesAdapter);


        Toast.makeText(this, messageNameReceiver, Toast.LENGTH_SHORT).show();

        // Registered once per creation, and onDestroy does the matching removal.
        DisplayLastSeen();

    }

    /**
     * The binding attaches this handler to the send button only, and the id check keeps any other
     * view from sending.
     */
    @OnClick
    public void onSaveClick(View view) {
        if (view.getId() == R.id.send_message_button) {
            sendMessage();
        }
    }

    /**
     * Keeps a live listener on the receiver's user node, so presence text follows changes while
     * the screen is shown. onDestroy removes it.
     */
    private void DisplayLastSeen() {
        lastSeenListener = rootReference.child("Users").child(messageIdReciever).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Without a state child, the receiver shows "Offline". A state other than "online"
                // or "offline" leaves the previous text in place.
                if (snapshot.child("userState").hasChild("state")) {

                    String state = String.valueOf(snapshot.child("userState").child("state").getValue());
                    String date = String.valueOf(snapshot.child("userState").child("date").getValue());
                    String time = String.valueOf(snapshot.child("userState").child("time").getValue());

                    if (state.equals("online")) {
                        userLastSeen.setText("online");
                    } else if (state.equals("offline")) {
                        // Date and time are shown as stored, so this text follows whatever format
                        // the writer of the user record used.
                        userLastSeen.setText("Last seen: \n" + date + " " + time);
                    }

                } else {
                    userLastSeen.setText("Offline");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    private void sendMessage() {
        String message = inputMessage.getText().toString();

        // Empty input only shows a hint, and nothing is written.
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(this, "Write your message", Toast.LENGTH_SHORT).show();
        } else {
            // These are mirror paths: for sender "a" and receiver "b", the message lands at
            // Messages/a/b/<key> and Messages/b/a/<key>.
            String messageSenders = "Messages/" + messageIdSender + "/" + messageIdReciever;
            String messageReceiver = "Messages/" + messageIdReciever + "/" + messageIdSender;

            DatabaseReference userMessageKeySender = rootReference.child("Messages")
                    .child(messageIdSender).child(messageIdReciever).push();

            // push() creates a new unique key locally without writing anything. The same key is
            // used in both paths, so the two copies share one messageID.
            String messagePushId = userMessageKeySender.getKey();
            Map messageMap = new HashMap();

            // Date and time are taken at each send, so every message carries its own moment.
            Calendar calendar = Calendar.getInstance();
            // Locale.ENGLISH keeps the month names and the AM/PM marker in English, whatever the
            // device language.
            SimpleDateFormat currentDateFormat = new SimpleDateFormat("MMM., dd, yyyy", Locale.ENGLISH);
            currentData = currentDateFormat.format(calendar.getTime());

            // Uses a 12-hour clock, so a send at 14:05 gives "02:05 PM".
            SimpleDateFormat currentTimeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            currentTime = currentTimeFormat.format(calendar.getTime());

            messageMap.put("message", message);
            messageMap.put("type", "text");
            messageMap.put("from", messageIdSender);
            messageMap.put("to", messageIdReciever);
            messageMap.put("messageID", messagePushId);
            messageMap.put("time", currentTime);
            messageMap.put("date", currentData);

            // The same message is stored in both the sender's and the receiver's conversation
            Map messageBodyDetail = new HashMap();
            messageBodyDetail.put(messageSenders + "/" + messagePushId, messageMap);
            messageBodyDetail.put(messageReceiver + "/" + messagePushId, messageMap);

            // Firebase applies a multi-path updateChildren as one atomic write, so both copies are
            // stored or neither is. Passing this activity scopes the callback, so it is dropped
            // when the activity stops.
            rootReference.updateChildren(messageBodyDetail).addOnCompleteListener(this, new OnCompleteListener<Void>() {
                @Override
                public final void onComplete(@NonNull Task<Void> task) {
                    if (!task.isSuccessful()) {
                        Toast.makeText(ActivityChat.this, "Error", Toast.LENGTH_SHORT).show();
                    } else {
                        // The field is cleared only once the message is stored.
                        inputMessage.setText("");
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the sender's copy only. onChildAdded fires once for each stored message, then for
        // each new one, including the sender's own messages once they are written.
        messagesListener = rootReference.child("Messages").child(messageIdSender).child(messageIdReciever).addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String previousChildName) {
                // Each child is mapped to Messages by field name, so the keys written in
                // sendMessage must match its properties.
                Messages messages = dataSnapshot.getValue(Messages.class);
                messagesList.add(messages);
                messagesAdapter.notifyDataSetChanged();
                listUsers.smoothScrollToPosition(listUsers.getAdapter().getItemCount());
            }

            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart lists every message again, so its listener goes and the list empties here.
        rootReference.child("Messages").child(messageIdSender).child(messageIdReciever).removeEventListener(messagesListener);
        messagesList.clear();
        messagesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same path as DisplayLastSeen, because removal needs the reference the listener
        // was added on.
        rootReference.child("Users").child(messageIdReciever).removeEventListener(lastSeenListener);
    }

    /**
     * Accessors for the bound views. The binding writes the fields directly, not through these.
     */
    public EditText getInputMessage() {
        return inputMessage;
    }

    public void setInputMessage(EditText inputMessage) {
        this.inputMessage = inputMessage;
    }

    public RecyclerView getListUsers() {
        return listUsers;
    }

    public void setListUsers(RecyclerView listUsers) {
        this.listUsers = listUsers;
    }

    public ImageButton getSendMessageButton() {
        return sendMessageButton;
    }

    public void setSendMessageButton(ImageButton sendMessageButton) {
        this.sendMessageButton = sendMessageButton;
    }

    public CircleImageView getUserImage() {
        return userImage;
    }

    public void setUserImage(CircleImageView userImage) {
        this.userImage = userImage;
    }

    public AppCompatTextView getUserLastSeen() {
        return userLastSeen;
    }

    public void setUserLastSeen(AppCompatTextView userLastSeen) {
        this.userLastSeen = userLastSeen;
    }

    public AppCompatTextView getUserName() {
        return userName;
    }

    public void setUserName(AppCompatTextView userName) {
        this.userName = userName;
    }
}
