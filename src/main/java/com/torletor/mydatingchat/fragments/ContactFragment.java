/*
 * Lists the users whose ids are the child keys of <listNode()>/<uid>. FirebaseUI's adapter follows
 * that node, and each bound row does a one-shot read of Users/<key> to fill in the name, status
 * and picture. Subclasses choose the node through listNode() and the tap action through
 * openUser(); the adapter built in onCreateView calls both. The adapter listens only between
 * onStart and onStop.
 */
package com.torletor.mydatingchat.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.torletor.mydatingchat.R;
import com.torletor.mydatingchat.activity.ActivityFriendsFind.FindFriendViewHolder;
import com.torletor.mydatingchat.activity.ActivityProfile;
import com.torletor.mydatingchat.contacts.Contacts;

/**
 * The signed-in user's contacts (Contacts/<uid>). A row's key is the other user's id; its name,
 * status and picture come from Users/<key>, and a tap opens that user's profile.
 */
public class ContactFragment extends Fragment {

    /**
     * Set in onCreateView. onStart and onStop rely on it being there, and the fragment lifecycle
     * runs onCreateView before onStart.
     */
    public FirebaseRecyclerAdapter<Contacts, FindFriendViewHolder> adapter;

    /** The node whose children under the signed-in user's id are the listed users. */
    protected String listNode() {
        return "Contacts";
    }

    /** What a tap on a user's row opens. */
    protected void openUser(String userId, Contacts user) {
        Intent profileIntent = new Intent(getContext(), ActivityProfile.class);
        profileIntent.putExtra("visit_user_id", userId);
        startActivity(profileIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be the RecyclerView itself, as the cast requires.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Needs a signed-in user, since the query path is built from that user's uid.
        String currentUserId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        DatabaseReference rootRef = FirebaseDatabase.getInstance().getReference();
        DatabaseReference usersRef = rootRef.child("Users");
        // The children of the list node are parsed into Contacts only so the adapter has a model;
        // rows take their details from Users instead. For example, a child <id> holding {Contacts:
        // "Saved"} gives a row keyed <id>.
        FirebaseRecyclerOptions<Contacts> options = new FirebaseRecyclerOptions.Builder<Contacts>()
                .setQuery(rootRef.child(listNode()).child(currentUserId), Contacts.class).build();
        adapter = new FirebaseRecyclerAdapter<Contacts, FindFriendViewHolder>(options) {
            @Override
            protected void onBindViewHolder(FindFriendViewHolder holder, int position, Contacts model) {
                // The row's key is the other user's id, not a field of the model.
                String userId = getRef(position).getKey();
                // One read per bind, so a later change to that user's name or picture reaches a
                // row only when the row is bound again.
                usersRef.child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        Contacts user = dataSnapshot.getValue(Contacts.class);
                        // A key with no Users node parses to null here, and the row is left
                        // unfilled.
                        if (user == null) {
                            return;
                        }
                        holder.getUserName().setText(user.getName());
                        holder.getUserStatus().setText(user.getStatus());
                        // Uses the application context so the load is not tied to this fragment.
                        // The blank drawable shows while the image loads.
                        Glide.with(holder.itemView.getContext().getApplicationContext())
                                .load(user.getImage()).placeholder(R.drawable.blank).into(holder.getImageProfile());
                        // The listener is set only after the user's data has arrived, so openUser
                        // always receives a non-null Contacts for that id.
                        holder.itemView.setOnClickListener(view -> openUser(userId, user));
                    }

                    // A cancelled read leaves the row unfilled.
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                    }
                });
            }

            @Override
            public FindFriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.users_display_layout, parent, false);
                return new FindFriendViewHolder(view);
            }
        };
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Between start and stop the adapter mirrors the node live. stopListening clears its
        // items, which is why a stopped list reports no rows.
        adapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        adapter.stopListening();
    }
}
