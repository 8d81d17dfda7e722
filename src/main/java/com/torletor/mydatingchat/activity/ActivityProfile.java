/*
 * Shows another user's profile and runs a friend-request exchange with them over Firebase Realtime
 * Database. onCreate takes the signed-in user as sender and the visited user id from the intent.
 * It then calls retrieveUserInfo, which keeps a listener on the visited profile; each profile
 * update redraws name, status and picture and calls manageChatRequest. That method keeps a second
 * listener on the sender's chat-request node, derives currentState from it and from the sender's
 * contacts, and wires the main button to the matching action. Each action writes mirrored entries
 * under both user ids, chaining writes through completion listeners and enabling the button again
 * at the end or on the first failure.
 */
package com.torletor.mydatingchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torletor.mydatingchat.R;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import j.m.c.g_2;

import java.util.HashMap;

/**
 * currentState is shared by two kinds of writer: the database listeners set it from stored data,
 * and the action callbacks set it after their writes succeed. The click handler reads it to pick
 * the next action.
 */
public final class ActivityProfile  extends AppCompatActivity {
    /**
     * Read once in onCreate to get the signed-in user.
     */
    public FirebaseAuth myFireAuth;
    /**
     * senderUserId is the signed-in user's uid and recieverUserId is the visited profile's id from
     * the visit_user_id extra. currentState holds one of "new", "request_sent", "request_received"
     * or "friends" and selects what the main button does.
     */
    public String senderUserId,recieverUserId,currentState;
    /**
     * Roots of the Users, Chat Requests, Contacts and Notifications nodes. Request and contact
     * entries are kept as a mirrored pair, A/B and B/A, so each user finds the link under their
     * own id.
     */
    public DatabaseReference userReference,chatRequestReference,contactsReference,notificationReference;
    /** The live profile and request listeners, removed when the screen is destroyed. */
    public ValueEventListener profileListener,requestListener;
    /**
     * ButterKnife.bind in onCreate fills these fields from the activity_profile layout; the
     * getters at the end of the class read them.
     */
    @BindView(R.id.visit_profile_image)
    public RoundedImageView visitProfileImage;
    @BindView(R.id.visit_user_name)
    public TextView visitUserName;

    @BindView(R.id.visit_profile_status)
    public TextView visitProfileStatus;

    /**
     * Main action button; its label names the action that the current state selects.
     */
    @BindView(R.id.send_message_button_request)
    public Button send_message_button_request;
    /**
     * Made visible and enabled only on entering request_received; the reset to "new" and the
     * accept path hide and disable it again.
     */
    @BindView(R.id.decline_message_request_button)
    public Button declineMesssageButton;

    /**
     * The four references must be set before retrieveUserInfo runs, because its listener and every
     * action it leads to read them. A missing extras bundle or no signed-in user ends onCreate
     * with an exception, so the screen needs both the visit_user_id extra and a signed-in user.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        myFireAuth=FirebaseAuth.getInstance();
        // Each lookup returns the default FirebaseDatabase instance, and one root reference is
        // taken from it per node.
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        g_2.a(firebaseDatabase, "FirebaseDatabase.getInstance()");
        userReference =  firebaseDatabase.getReference().child("Users");
        FirebaseDatabase firebaseDatabase1 = FirebaseDatabase.getInstance();
        g_2.a(firebaseDatabase1, "FirebaseDatabase.getInstance()");
        chatRequestReference = firebaseDatabase1.getReference().child("Chat Requests");
        FirebaseDatabase firebaseDatabase2 = FirebaseDatabase.getInstance();
        g_2.a(firebaseDatabase2, "FirebaseDatabase.getInstance()");
        contactsReference = firebaseDatabase2.getReference().child("Contacts");
        FirebaseDatabase firebaseDatabase3 = FirebaseDatabase.getInstance();
        g_2.a(firebaseDatabase3, "FirebaseDatabase.getInstance()");
        notificationReference = firebaseDatabase3.getReference().child("Notifications");
        Intent intent = getIntent();
        g_2.a(intent, "intent");
        Bundle bundle = intent.getExtras();
        if (bundle==null){
            g_2.a();
            throw null;
        }
        // String.valueOf turns whatever object the extra holds into text, so the id can be used
        // directly as a path key.
        recieverUserId = String.valueOf(bundle.get("visit_user_id"));
        FirebaseAuth firebaseAuth = myFireAuth;
        if (firebaseAuth==null){
            g_2.a();
            throw null;
        }
        FirebaseUser currentuser = firebaseAuth.getCurrentUser();
        if (currentuser==null){
            g_2.a();
            throw null;
        }
        g_2.a(currentuser, "myFireAuth!!.currentUser!!");
        senderUserId = currentuser.getUid();
        // Starting value until the request listener reports. The button has no click handler until
        // manageChatRequest runs.
        currentState = "new";
        retrieveUserInfo();
    }

    /**
     * Detaches both persistent listeners so their callbacks stop reaching this activity's views.
     * requestListener stays null if no profile snapshot ever arrived, hence the check.
     */
    public void onDestroy() {
        super.onDestroy();
        userReference.child(recieverUserId).removeEventListener(profileListener);
        if (requestListener != null) {
            chatRequestReference.child(senderUserId).removeEventListener(requestListener);
        }
    }
    /**
     * Keeps a persistent listener on Users/<recieverUserId> and stores it in profileListener for
     * onDestroy. The first callback and every later profile change redraw the header and rerun
     * manageChatRequest.
     */
    private void retrieveUserInfo(){
        DatabaseReference dataref = userReference;
        if (dataref==null){
            g_2.a();
            throw null;
        }
        String str = recieverUserId;
        if (str==null){
            g_2.a();
            throw null;
        }
        profileListener = dataref.child(str).addValueEventListener(new ValueEventListener() {

            // Apart from the null check, cancellation does nothing; the header keeps whatever it
            // last showed.
            public void onCancelled(DatabaseError databaseError ) {
                if (databaseError==null){
                    g_2.a("databaseError");
                    throw null;
                }
            }

            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot==null){
                    g_2.a("dataSnapshot");
                    throw null;
                }
                // The picture path runs only when the node exists and has an image child.
                // Otherwise only name and status are set, and the image view keeps its layout
                // look.
                if (dataSnapshot.exists()&&dataSnapshot.hasChild("image")){
                    DataSnapshot imageSnapshot = dataSnapshot.child("image");
                    g_2.a(imageSnapshot, "dataSnapshot.child(\"image\")");
                    String image = String.valueOf(imageSnapshot.getValue());
                    DataSnapshot statusSnapshot = dataSnapshot.child("status");
                    g_2.a(statusSnapshot, "dataSnapshot.child(\"status\")");
                    String status = String.valueOf(statusSnapshot.getValue());
                    DataSnapshot nameSnapshot = dataSnapshot.child("name");
                    g_2.a(nameSnapshot, "dataSnapshot.child(\"name\")");
                    String name = String.valueOf(nameSnapshot.getValue());
                    // Glide shows the blank_person_square drawable while the stored image value
                    // loads into the rounded view.
                    RequestBuilder requestBuilder = Glide.with(getApplicationContext())
                            .load(image)
                            .placeholder(R.drawable.blank_person_square);
                    RoundedImageView roundedImageView = getVisitProfileImage();
                    if (roundedImageView == null){
                        g_2.a();
                        throw null;
                    }
                    requestBuilder.into(roundedImageView);
                    getVisitUserName().setText(name);
                    getVisitProfileStatus().setText(status);
                    // Clearing the background and padding lets the loaded picture fill the whole
                    // view.
                    getVisitProfileImage().setBackground(null);
                    getVisitProfileImage().setPadding(0,0,0,0);
                }else{
                    DataSnapshot nameSnapshot = dataSnapshot.child("name");
                    g_2.a(nameSnapshot, "dataSnapshot.child(\"name\")");
                    String name = String.valueOf(nameSnapshot.getValue());
                    DataSnapshot statusSnapshot = dataSnapshot.child("status");
                    g_2.a(statusSnapshot, "dataSnapshot.child(\"status\")");
                    String status = String.valueOf(statusSnapshot.getValue());
                    getVisitUserName().setText(name);
                    getVisitProfileStatus().setText(status);
                }
                // Called on every profile update, so the request listener and the button's click
                // handler are rebuilt each time.
                manageChatRequest();
            }
        });
    }
    /**
     * Derives currentState from two sources in order: the sender's Chat Requests entry for the
     * receiver, and, only when that entry is missing, a one-time read of the sender's Contacts.
     * Example: A visits B and Chat Requests/A/B/request_type is "received", so the state becomes
     * request_received, the main button reads Accept Request and the decline button appears.
     */
    private final void manageChatRequest(){
        DatabaseReference dataref = chatRequestReference;
        if (dataref==null){
            g_2.a();
            throw null;
        }
        String senderId = senderUserId;
        if (senderId==null){
            g_2.a();
            throw null;
        }
        // This local shadows the field of the same name and points at the sender's own request
        // node; both the removal and the add below use it.
        DatabaseReference chatRequestReference = dataref.child(senderId);
        // This listener is persistent, so a request sent or answered from the other side updates
        // currentState while the screen is open. The one added for an earlier profile snapshot
        // goes first.
        if (requestListener != null) {
            chatRequestReference.removeEventListener(requestListener);
        }
        requestListener = chatRequestReference.addValueEventListener(new ValueEventListener() {


            public void onCancelled(DatabaseError databaseError) {
                if (databaseError==null){
                    g_2.a("databaseError");
                    throw null;
                }
            }

            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot==null){
                    g_2.a("dataSnapshot");
                    throw null;
                }
                String receiverId = recieverUserId;
                if (receiverId==null){
                    g_2.a();
                    throw null;
                }
                    // A request entry of any type takes precedence over a contact entry.
                    if (dataSnapshot.hasChild(receiverId)){
                        String str = recieverUserId;
                        if (str==null){
                            g_2.a();
                            throw null;
                        }
                        DataSnapshot requestTypeSnapshot = dataSnapshot.child(str).child("request_type");
                        g_2.a(requestTypeSnapshot, "dataSnapshot.child(recie…!!).child(\"request_type\")");
                        String requestType = String.valueOf(requestTypeSnapshot.getValue());
                        // A request_type other than "sent" or "received" leaves the state and both
                        // buttons unchanged.
                        if (g_2.a((Object) requestType, (Object) "sent")){
                            currentState = "request_sent";
                            getSend_message_button_request().setText("Cancel Request");
                        }
                        else{
                            if (g_2.a((Object) requestType, (Object) "received")){
                                currentState = "request_received";
                                getSend_message_button_request().setText("Accept Request");
                                getDeclineMesssageButton().setVisibility(View.VISIBLE);
                                getDeclineMesssageButton().setEnabled(true);
                                // Decline goes through cancelChatRequest, the same path as Cancel
                                // Request, so it removes both request entries.
                                getDeclineMesssageButton().setOnClickListener(new Button.OnClickListener() {
                                    public final void onClick(View it) {
                                        cancelChatRequest();
                                    }
                                });
                            }
                        }
                    }
                    else{
                        DatabaseReference dataref = contactsReference;
                        if (dataref==null){
                            g_2.a();
                            throw null;
                        }
                        String str = senderUserId;
                        if (str==null){
                            g_2.a();
                            throw null;
                        }
                        // Single read, so a later change to contacts alone does not rerun this
                        // check.
                        dataref.child(str).addListenerForSingleValueEvent(new ValueEventListener() {

                            public void onCancelled(DatabaseError databaseError) {
                                if (databaseError==null){
                                    g_2.a("databaseError");
                                    throw null;
                                }
                            }


                            public void onDataChange(DataSnapshot dataSnapshot) {
                                if (dataSnapshot==null){
                                    g_2.a("dataSnapshot");
                                    throw null;
                                }
                                String contactId = recieverUserId;
                                if (contactId==null){
                                    g_2.a();
                                    throw null;
                                }
                                // Any child under this id counts; AcceptChatRequest stores it as
                                // "Contacts": "Saved". With neither a request nor a contact, the
                                // state and buttons return to "new".
                                if (dataSnapshot.hasChild(contactId)){
                                    currentState = "friends";
                                    getSend_message_button_request().setText("Remove contact");
                                } else {
                                    currentState = "new";
                                    getSend_message_button_request().setText("Send Request");
                                    getDeclineMesssageButton().setVisibility(View.INVISIBLE);
                                    getDeclineMesssageButton().setEnabled(false);
                                }
                            }
                        });
                    }

            }
        });
        // On one's own profile there is nobody to send a request to
        if (g_2.a((Object) senderUserId, (Object) recieverUserId)){
            Button button=send_message_button_request;
            if(button==null){
                g_2.b("send_message_button_request");
                throw null;
            }
            // INVISIBLE: the button keeps its space in the layout but takes no clicks.
            button.setVisibility(View.INVISIBLE);
        }
        else{
            Button button=send_message_button_request;
            if(button==null){
                g_2.b("send_message_button_request");
                throw null;
            }
            // Set again on each call, replacing the previous handler.
            button.setOnClickListener(new Button.OnClickListener() {


                public final void onClick(View view) {
                    // The button stays disabled until the chosen action's last write succeeds, or
                    // until one of its writes fails.
                    getSend_message_button_request().setEnabled(false);
                    // Each state maps to one action: "new" sends a request, request_sent cancels
                    // it, request_received accepts it and friends removes the contact.
                    if (g_2.a((Object) currentState, (Object) "new")){
                        sendChatRequest();
                    }
                    if (g_2.a((Object) currentState, (Object) "request_sent")){
                        cancelChatRequest();
                    }
                    if (g_2.a((Object) currentState, (Object) "request_received")){
                        AcceptChatRequest();
                    }
                    if (g_2.a((Object) currentState, (Object) "friends")){
                        removeContact();
                    }
                }
            });
        }

    }
    /**
     * Removes Contacts/<sender>/<receiver>, then, on success, the mirror
     * Contacts/<receiver>/<sender>. The state returns to "new" only after both removals succeed.
     * Example: A removes B, which deletes A/B first and then B/A.
     */
    private final void removeContact(){
        DatabaseReference dataref = contactsReference;
        if (dataref==null){
            g_2.a();
            throw null;
        }
        String senderId = senderUserId;
        if (senderId==null){
            g_2.a();
            throw null;
        }
        DatabaseReference databaseReference = dataref.child(senderId);
        String str = recieverUserId;
        if (str == null){
            g_2.a();
            throw null;
        }
        databaseReference.child(str).removeValue().addOnCompleteListener(new OnCompleteListener() {


            public final void onComplete(Task task) {
                if (task==null){
                    g_2.a("task");
                    throw null;
                }
                // A failure here skips the mirror removal, leaves the state as it was and enables
                // the button again.
                if (task.isSuccessful()){
                    DatabaseReference dataref = contactsReference;
                    if (dataref==null){
                        g_2.a();
                        throw null;
                    }
                    String receiverId = recieverUserId;
                    if (receiverId==null){
                        g_2.a();
                        throw null;
                    }
                    DatabaseReference databaseReference = dataref.child(receiverId);
                    String str = senderUserId;
                    if (str==null){
                        g_2.a();
                        throw null;
                    }
                    databaseReference.child(str).removeValue().addOnCompleteListener(new OnCompleteListener() {


                        public final void onComplete(Task task) {
                            if (task==null){
                                g_2.a("task");
                                throw null;
                            }
                            if (task.isSuccessful()){
                                getSend_message_button_request().setEnabled(true);
                                currentState = "new";
                                getSend_message_button_request().setText("Send Request");
                                getDeclineMesssageButton().setVisibility(View.INVISIBLE);
                                getDeclineMesssageButton().setEnabled(false);
                            } else {
                                getSend_message_button_request().setEnabled(true);
                            }
                        }
                    });
                } else {
                    getSend_message_button_request().setEnabled(true);
                }
            }
        });
    }
    /**
     * Deletes both request entries, the sender's first and then the receiver's mirror, and resets
     * to "new" after both succeed. It runs from the main button in request_sent and from the
     * decline button in request_received, so it clears the pair whichever side created it.
     */
    final void cancelChatRequest() {
        DatabaseReference dataref = chatRequestReference;
        if (dataref==null){
            g_2.a();
            throw null;
        }
        String senderId = senderUserId;
        if (senderId==null){
            g_2.a();
            throw null;
        }
        DatabaseReference databaseReference = dataref.child(senderId);
        String str = recieverUserId;
        if (str==null){
            g_2.a();
            throw null;
        }
        databaseReference.child(str).removeValue().addOnCompleteListener(new OnCompleteListener() {


            public final void onComplete(Task task) {
                if (task==null){
                    g_2.a("task");
                    throw null;
                }
                // A failed first removal stops the chain before the mirror is touched.
                if (task.isSuccessful()){
                    DatabaseReference databaseReference = chatRequestReference;
                    if (databaseReference==null){
                        g_2.a();
                        throw null;
                    }
                    String receiverId = recieverUserId;
                    if (receiverId==null){
                        g_2.a();
                        throw null;
                    }
                    DatabaseReference databaseReference1 = databaseReference.child(receiverId);
                    String str = senderUserId;
                    if (str==null){
                        g_2.a();
                        throw null;
                    }
                    databaseReference1.child(str).removeValue().addOnCompleteListener(new OnCompleteListener() {


                        public final void onComplete(Task task) {
                            if (task==null){
                                g_2.a("task");
                                throw null;
                            }
                            if (task.isSuccessful()){
                                getSend_message_button_request().setEnabled(true);
                                currentState = "new";
                                getDeclineMesssageButton().setVisibility(View.INVISIBLE);
                                getDeclineMesssageButton().setEnabled(false);
                                getSend_message_button_request().setText("Send request");
                            } else {
                                getSend_message_button_request().setEnabled(true);
                            }

                        }
                    });
                } else {
                    getSend_message_button_request().setEnabled(true);
                }
            }
        });
    }
    /**
     * Four writes in strict order: Contacts/<sender>/<receiver>/Contacts = "Saved", its mirror
     * under the receiver, then removal of the sender's request entry and then the receiver's. Each
     * step starts only after the previous one succeeds, and the state becomes friends only at the
     * end. Example: B accepts A's request, writing contacts B/A and A/B, then deleting Chat
     * Requests/B/A and Chat Requests/A/B.
     */
    private void AcceptChatRequest() {
        DatabaseReference dataref = contactsReference;
        if (dataref==null){
            g_2.a();
            throw null;
        }
        String senderId = senderUserId;
        if (senderId==null){
            g_2.a();
            throw null;
        }
        DatabaseReference databaseReference = dataref.child(senderId);
        String str = recieverUserId;
        if (str==null){
            g_2.a();
            throw null;
        }
        // The value sits one level down under a Contacts child; the contact check in
        // manageChatRequest only tests that the receiver's key exists.
        databaseReference.child(str).child("Contacts").setValue("Saved").addOnCompleteListener(new OnCompleteListener() {


            public final void onComplete(Task task) {
                if (task==null){
                    g_2.a("task");
                    throw null;
                }
                if (task.isSuccessful()){
                    DatabaseReference databaseReference = contactsReference;
                    if (databaseReference==null){
                        g_2.a();
                        throw null;
                    }
                    String receiverId = recieverUserId;
                    if (receiverId==null){
                        g_2.a();
                        throw null;
                    }
                    DatabaseReference databaseReference1 = databaseReference.child(receiverId);
                    String str = senderUserId;
                    if (str==null){
                        g_2.a();
                        throw null;
                    }
                    databaseReference1.child(str).child("Contacts").setValue("Saved").addOnCompleteListener(new OnCompleteListener() {


                        public final void onComplete(Task task) {
                            if (task==null){
                                g_2.a("task");
                                throw null;
                            }
                            if (task.isSuccessful()){
                                DatabaseReference databaseReference = chatRequestReference;
                                if (databaseReference==null){
                                    g_2.a();
                                    throw null;
                                }
                                String senderId = senderUserId;
                                if (senderId==null){
                                    g_2.a();
                                    throw null;
                                }
                                DatabaseReference databaseReference1 = databaseReference.child(senderId);
                                String str = recieverUserId;
                                if (str==null){
                                    g_2.a();
                                    throw null;
                                }
                                // Removing this entry makes the persistent request listener fire.
                                // With no request left, it falls through to the contact read,
                                // which now finds the receiver because both contacts were written
                                // first, and it also reports friends.
                                databaseReference1.child(str).removeValue().addOnCompleteListener(new OnCompleteListener() {


                                    public final void onComplete(Task task) {
                                        if (task==null){
                                            g_2.a("task");
                                            throw null;
                                        }
                                        if (task.isSuccessful()){
                                            DatabaseReference databaseReference = chatRequestReference;
                                            if (databaseReference==null){
                                                g_2.a();
                                                throw null;
                                            }
                                            String receiverId = recieverUserId;
                                            if (receiverId==null){
                                                g_2.a();
                                                throw null;
                                            }
                                            DatabaseReference databaseReference1 = databaseReference.child(receiverId);
                                            String str = senderUserId;
                                            if (str==null){
                                                g_2.a();
                                                throw null;
                                            }
                                            databaseReference1.child(str).removeValue().addOnCompleteListener(new OnCompleteListener() {


                                                public final void onComplete(Task task) {
                                                    if (task==null){
                                                        g_2.a("task");
                                                        throw null;
                                                    }
                                                    if (task.isSuccessful()){
                                                        getSend_message_button_request().setEnabled(true);
                                                        currentState = "friends";
                                                        getSend_message_button_request().setText("Remove contact");
                                                        getDeclineMesssageButton().setVisibility(View.INVISIBLE);
                                                        getDeclineMesssageButton().setEnabled(false);
                                                    } else {
                                                        getSend_message_button_request().setEnabled(true);
                                                    }

                                                }
                                            });
                                        } else {
                                            getSend_message_button_request().setEnabled(true);
                                        }

                                    }
                                });
                            } else {
                                getSend_message_button_request().setEnabled(true);
                            }

                        }
                    });
                } else {
                    // The first contact write failed, so nothing was changed and only the button
                    // is enabled again.
                    getSend_message_button_request().setEnabled(true);
                }

            }
        });
    }
    /**
     * Writes request_type "sent" under the sender and "received" under the receiver, then stores a
     * notification. Example: A sends to B, giving Chat Requests/A/B/request_type = "sent" and Chat
     * Requests/B/A/request_type = "received". A new push-keyed child is then added under
     * Notifications/B with from = A and type = request.
     */
    private void sendChatRequest() {
        DatabaseReference dataref = chatRequestReference;
        if (dataref==null){
            g_2.a();
            throw null;
        }
        String senderId = senderUserId;
        if (senderId==null){
            g_2.a();
            throw null;
        }
        DatabaseReference databaseReference = dataref.child(senderId);
        String str = recieverUserId;
        if (str==null){
            g_2.a();
            throw null;
        }
        // This write also fires the persistent request listener, which can move the state to
        // request_sent before the rest of the chain finishes.
        databaseReference.child(str).child("request_type").setValue("sent").addOnCompleteListener(new OnCompleteListener() {


            public final void onComplete(Task task) {
                if (task==null){
                    g_2.a("task");
                    throw null;
                }
                if (task.isSuccessful()){
                    DatabaseReference databaseReference = chatRequestReference;
                    if (databaseReference==null){
                        g_2.a();
                        throw null;
                    }
                    String receiverId = recieverUserId;
                    if (receiverId==null){
                        g_2.a();
                        throw null;
                    }
                    DatabaseReference databaseReference1 = databaseReference.child(receiverId);
                    String str = senderUserId;
                    if (str==null){
                        g_2.a();
                        throw null;
                    }
                    databaseReference1.child(str).child("request_type").setValue("received").addOnCompleteListener(new OnCompleteListener() {


                        public final void onComplete(Task task) {
                            if (task==null){
                                g_2.a("task");
                                throw null;
                            }
                            if (task.isSuccessful()) {
                                // setValue stores the map's two entries as child fields of the new
                                // notification node.
                                HashMap chatNotificationMap = new HashMap();
                                chatNotificationMap.put("from", senderUserId);
                                chatNotificationMap.put("type", "request");
                                DatabaseReference databaseReference = notificationReference;
                                if (databaseReference == null){
                                    g_2.a();
                                    throw null;
                                }
                                String receiverId = recieverUserId;
                                if (receiverId == null){
                                    g_2.a();
                                    throw null;
                                }
                                DatabaseReference databaseReference1 = databaseReference.child(receiverId);
                                // push() makes a new unique child key on each call, so repeated
                                // requests add separate notification entries instead of
                                // overwriting one.
                                databaseReference1.push().setValue(chatNotificationMap).addOnCompleteListener(new OnCompleteListener() {


                                    public final void onComplete(Task task) {
                                        if (task == null) {
                                            g_2.a("task");
                                            throw null;
                                        }
                                        if (task.isSuccessful()) {
                                            getSend_message_button_request().setEnabled(true);
                                            // State moves to "request_sent" here after the
                                            // notification is stored. A failed notification leaves
                                            // both request entries written, which the request
                                            // listener reads as "request_sent".
                                            currentState = "request_sent";
                                            getSend_message_button_request().setText("Cancel Request");
                                        } else {
                                            getSend_message_button_request().setEnabled(true);
                                        }

                                    }
                                });
                            } else {
                                // The sender's "sent" entry is already stored when the mirror
                                // write fails; the button is enabled again without changing the
                                // state here.
                                getSend_message_button_request().setEnabled(true);
                            }


                        }
                    });
                } else {
                    // A failed first write leaves nothing stored, so only the button is enabled
                    // again.
                    getSend_message_button_request().setEnabled(true);
                }

            }
        });
    }

    /**
     * The getters raise an exception instead of returning a null view, so callers can use the
     * result directly; they work only after ButterKnife.bind has run in onCreate.
     */
    public final Button getDeclineMesssageButton() {
        Button button = declineMesssageButton;
        if (button == null) {
            g_2.b("declineMesssageButton");
            throw null;
        }
        return button;
    }

    /**
     * The setters reject a null argument the same way and otherwise replace the bound view.
     */
    public final void setDeclineMesssageButton(Button button) {
        if (button == null) {
            g_2.a("<set-?>");
            throw null;
        }
        declineMesssageButton = button;
    }

    /**
     * Used by every action callback to disable or enable the main button and to set its label.
     */
    public final Button getSend_message_button_request() {
        Button button = send_message_button_request;
        if (button == null) {
            g_2.b("send_message_button_request");
            throw null;
        }
        return button;
    }

    public final void setSend_message_button_request(Button button) {
        if (button == null) {
            g_2.a("<set-?>");
            throw null;
        }
        send_message_button_request = button;
    }

    /**
     * Read by the profile listener both as the Glide target and to reset its background and
     * padding.
     */
    public final RoundedImageView getVisitProfileImage() {
        RoundedImageView roundedImageView = visitProfileImage;
        if (roundedImageView == null) {
            g_2.b("visitProfileImage");
            throw null;
        }
        return roundedImageView;
    }

    public final void setVisitProfileImage(RoundedImageView roundedImageView) {
        if (roundedImageView == null) {
            g_2.a("<set-?>");
            throw null;
        }
        visitProfileImage = roundedImageView;
    }

    /**
     * Receives the text of the visited profile's status child.
     */
    public final TextView getVisitProfileStatus() {
        TextView textView = visitProfileStatus;
        if (textView == null) {
            g_2.b("visitProfileStatus");
            throw null;
        }
        return textView;
    }

    public final void setVisitProfileStatus(TextView textView) {
        if (textView == null) {
            g_2.a("<set-?>");
            throw null;
        }
        visitProfileStatus = textView;
    }

    /**
     * Receives the text of the visited profile's name child.
     */
    public final TextView getVisitUserName() {
        TextView textView = visitUserName;
        if (textView == null) {
            g_2.b("visitUserName");
            throw null;
        }
        return textView;
    }

    public final void setVisitUserName(TextView textView) {
        if (textView == null) {
            g_2.a("<set-?>");
            throw null;
        }
        visitUserName = textView;
    }
}
