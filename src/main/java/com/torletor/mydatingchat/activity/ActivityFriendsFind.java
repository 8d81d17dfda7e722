/*
 * Lists every child of the database's "Users" node as a scrolling row with a name, a status and a
 * profile image, and opens ActivityProfile when a row is tapped. onCreate binds the RecyclerView
 * and builds the "Users" reference. onStart turns that reference into a FirebaseRecyclerAdapter
 * query and starts it, and onStop stops it. For each row, the adapter inflates
 * users_display_layout, and FindFriendViewHolder holds that row's three views. onStart depends on
 * onCreate having set myUserReference first.
 */
package com.torletor.mydatingchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.torletor.mydatingchat.R;
import com.torletor.mydatingchat.contacts.Contacts;

import androidx.appcompat.app.AppCompatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import j.m.c.g_2;

public final class ActivityFriendsFind extends AppCompatActivity {

    /**
     * ButterKnife.bind in onCreate fills this field through ActivityFriendsFind_ViewBinding, so it
     * is null before that call.
     */
    @BindView(R.id.find_recycler_friend_list) public RecyclerView findFriendRecyclerList;

    public DatabaseReference myUserReference;
    public FirebaseRecyclerAdapter<Contacts, FindFriendViewHolder> findAdapter;

    /**
     * A null argument never gets stored, because the branch ends by throwing before the
     * assignment.
     */
    public final void setFindFriendRecyclerList(RecyclerView findFriendRecyclerList) {
        if (findFriendRecyclerList == null) {
            g_2.a("<set-?>");
            throw null;
        }
        this.findFriendRecyclerList = findFriendRecyclerList;
    }

    public final RecyclerView getFindFriendRecyclerList(){
        return findFriendRecyclerList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_friends);
        // This must come after setContentView, because the binding searches the inflated layout
        // for the view ids.
        ButterKnife.bind(this);
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        g_2.a(database, "FirebaseDatabase.getInstance()");
        // Every query below runs against this node, so each of its direct children becomes one
        // row.
        myUserReference = database.getReference().child("Users");
        // By adding the following lines of code recycler view will show vertically.
        findFriendRecyclerList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        DatabaseReference usersReference = this.myUserReference;
        // onCreate sets this field, so a null here means onStart ran without onCreate, and the
        // branch throws.
        if (usersReference == null) {
            g_2.a();
            throw null;
        }

        // Each child snapshot under Users is read as a Contacts object, which becomes the model
        // for the row at that child's position.
        FirebaseRecyclerOptions<Contacts> options = new FirebaseRecyclerOptions.Builder<Contacts>().setQuery(usersReference, Contacts.class).build();
        g_2.a(options, "FirebaseRecyclerOptions.\u2026acts::class.java).build()");
        // A new adapter is built, attached and started on every onStart, so the rows follow live
        // changes under "Users". onStop stops it.
        findAdapter = new FirebaseRecyclerAdapter<Contacts, FindFriendViewHolder>(options) {
            @Override
            public void onBindViewHolder(FindFriendViewHolder holder, int position, Contacts model) {
                if (holder == null) {
                    g_2.a("holder");
                    throw null;
                }

                if (model == null) {
                    g_2.a("model");
                    throw null;
                }

                TextView userName = holder.getUserName();
                if (userName == null) {
                    g_2.a();
                    throw null;
                }

                userName.setText(model.getName());
                holder.getUserStatus().setText(model.getStatus());
                // Glide loads the model's image asynchronously into the row's CircleImageView and
                // shows R.drawable.blank until the load finishes.
                RequestBuilder request = Glide.with(getApplicationContext()).load(model.getImage()).placeholder(R.drawable.blank);
                request.into(holder.getImageProfile());

                // The listener is set again on every bind because a recycled holder moves to a new
                // position, and each listener captures the position from its own bind.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        // getRef gives the database reference of the child shown at that position,
                        // and its key is the child's name; for example, Users/u1 gives "u1".
                        DatabaseReference ref = getRef(position);
                        g_2.a(ref, "getRef(position)");
                        String visitUseID = ref.getKey();

                        Intent profileIntent = new Intent(ActivityFriendsFind.this, ActivityProfile.class);
                        // The receiving activity reads the id under the extra key "visit_user_id",
                        // so the key must be the same on both sides.
                        profileIntent.putExtra("visit_user_id", visitUseID);
                        startActivity(profileIntent);

                    }
                });



            }

            @Override
            public FindFriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (parent == null) {
                    g_2.a("parent");
                    throw null;
                }
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false because the RecyclerView attaches the row itself, and
                // passing parent still gives the row its layout params.
                View view = inflater.inflate(R.layout.users_display_layout, parent, false);
                g_2.a(view, "view");
                return new FindFriendViewHolder(view);
            }
        };
        findFriendRecyclerList.setAdapter(findAdapter);
        findAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        // findAdapter is assigned only in onStart, so this call relies on onStart having run
        // first.
        findAdapter.stopListening();
    }

    /**
     * Holds one row's name, status and image views. Its constructor binds them through
     * ActivityFriendsFind$FindFriendViewHolder_ViewBinding, which ButterKnife finds from this
     * class's binary name.
     */
    public static final class FindFriendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.users_profile_name) public TextView userName;
        @BindView(R.id.user_statur) public TextView userStatus;
        @BindView(R.id.users_profile_images) public CircleImageView imageProfile;

        public final void setUserName(TextView userName) {
            if (userName == null) {
                g_2.a("<set-?>");
                throw null;
            }
            this.userName = userName;
        }

        public final void setUserStatus(TextView userStatus) {
            if (userStatus == null) {
                g_2.a("<set-?>");
                throw null;
            }
            this.userStatus = userStatus;
        }

        public final void setImageProfile(CircleImageView imageProfile) {
            if (imageProfile == null) {
                g_2.a("<set-?>");
                throw null;
            }
            this.imageProfile = imageProfile;
        }

        public final TextView getUserName() {
            return userName;
        }

        public final TextView getUserStatus() {
            return userStatus;
        }

        public final CircleImageView getImageProfile() {
            return imageProfile;
        }

        public FindFriendViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per inflated row, so onBindViewHolder only sets content and never
            // looks views up.
            ButterKnife.bind(this, itemView);
            // Placeholder listener; the adapter sets the real one when binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                }
            });
        }
    }
}
