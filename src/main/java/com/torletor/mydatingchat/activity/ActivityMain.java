/*
 * Main screen that hosts a drawer menu and a bottom navigation bar over one fragment container,
 * and keeps the signed-in user's online state in Firebase Realtime Database. onCreate finds the
 * views, wires both menus to the same onNavigationItemSelected handler and caches the auth
 * instance and the database root. onStart either sends a signed-out user to login, or writes an
 * "online" state and attaches a listener that opens settings while the user's record has no name.
 * onStop removes that listener and writes "offline". Menu items either swap in a fragment through
 * loadFragment or start another activity.
 */
package com.torletor.mydatingchat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.torletor.mydatingchat.R;
import com.torletor.mydatingchat.fragments.ChatsFragment;
import com.torletor.mydatingchat.fragments.ContactFragment;
import com.torletor.mydatingchat.fragments.RequestFragment;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import j.m.c.g_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public final class ActivityMain extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {

    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public NavigationView navigationViewTop;
    public BottomNavigationView navigationView;
    /**
     * Replaces whatever fragment sits in R.id.fragment_container with the given one and commits.
     * The returned flag tells the navigation view whether to show the item as selected. Null means
     * the item opened an activity or matched no case, so false is returned and the current
     * fragment stays.
     */
    private final boolean loadFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            if (fragmentManager == null) {
                throw null;
            } else {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragment_container, fragment);
                transaction.commit();
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Firebase handles set in onCreate and read by the lifecycle methods and menu handlers;
     * currentUser is captured once in onCreate and not refreshed.
     */
    public FirebaseAuth mFirebaseAuth;
    public FirebaseUser currentUser;
    public DatabaseReference rootref;

    /**
     * currentUserId is filled by updateUserStatus and reused by onStop to find the node the name
     * listener was attached to; the two strings hold the last formatted date and time that were
     * written.
     */
    public String currentUserId, saveCurrentData, saveCurrentTime;
    /**
     * Handle returned by addValueEventListener in verifyUserExistance, kept so onStop can detach
     * the same listener.
     */
    public ValueEventListener userListener;

    /**
     * Must run before onStart, since onStart and the menu handlers read mFirebaseAuth and rootref,
     * which are set here.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        this.toolbar = this.findViewById(R.id.main_app_bar);
        this.navigationViewTop = this.findViewById(R.id.nav_view);
        this.drawerLayout = this.findViewById(R.id.drawer_layout);
        this.navigationView = this.findViewById(R.id.bottom_nav);
        NavigationView navigationViewTop = this.navigationViewTop;
        if (navigationViewTop == null) {
            g_2.a();
            throw null;
        }
        // The drawer and the bottom bar (wired further down) both deliver selections to this
        // activity's single onNavigationItemSelected.
        navigationViewTop.setNavigationItemSelectedListener(this);

        this.setSupportActionBar(this.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar == null) {
            g_2.a();
            throw null;
        }

        // Hides the title text; the toggle built next puts the drawer indicator on the toolbar,
        // and the two strings are its accessibility descriptions for opening and closing.
        actionBar.setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.nav_open, R.string.nav_close);
        DrawerLayout drawer = this.drawerLayout;
        if (drawer == null) {
            g_2.a();
            throw null;
        }

        // register the toggle as a drawer listener and sync its indicator with the drawer state
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            g_2.a();
            throw null;
        }

        toolbar.setTitleTextAppearance(this, R.style.SegoiStyle);
        BottomNavigationView bottomNavigation = this.navigationView;
        if (bottomNavigation == null) {
            g_2.a();
            throw null;
        }

        bottomNavigation.setOnNavigationItemSelectedListener(this);
        this.mFirebaseAuth = FirebaseAuth.getInstance();
        FirebaseAuth auth = this.mFirebaseAuth;
        if (auth == null) {
            g_2.a();
            throw null;
        }

        // Later code asks mFirebaseAuth for the user again instead of using this field, so a
        // sign-in change after onCreate is still seen.
        this.currentUser = auth.getCurrentUser();
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        g_2.a(database, "FirebaseDatabase.getInstance()");
        this.rootref = database.getReference();
    }

    /**
     * Shared handler for the drawer and the bottom bar. Chats, contacts and requests build a new
     * fragment on every tap. Find friends, settings and logout start an activity and leave
     * fragment null, so loadFragment returns false; an id not listed also returns false.
     */
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item != null) {
            Fragment fragment = null;
            switch(item.getItemId()) {
                case R.id.chat:
                    fragment = new ChatsFragment();
                    break;
                case R.id.contacts_menu:
                    fragment = new ContactFragment();
                    break;
                case R.id.find_friends:
                    this.sendUserToFindFriendActivity();
                    break;
                case R.id.nav_logout:
                    // The status is written before signOut because updateUserStatus needs the
                    // current user's uid to locate the node.
                    this.updateUserStatus("offline");
                    FirebaseAuth auth = this.mFirebaseAuth;
                    if (auth == null) {
                        g_2.a();
                        throw null;
                    }
                    auth.signOut();
                    this.sendUserToLoginActivity();
                    break;
                case R.id.request_menu:
                    fragment = new RequestFragment();
                    break;
                case R.id.settings_menu:
                    this.sendUserToSettingsActivity();
                    break;
            }

            return this.loadFragment(fragment);
        } else {
            g_2.a("item");
            throw null;
        }

    }


    /**
     * Plain start, so Back from the friends screen returns here.
     */
    private final void sendUserToFindFriendActivity() {
        Intent intent = new Intent(this, ActivityFriendsFind.class);
        this.startActivity(intent);
    }

    /**
     * Clears the task, so Back from login cannot return to this screen after sign-out.
     */
    private void sendUserToLoginActivity() {
        Intent intent = new Intent(this, ActivityLogin.class);
        intent
                .addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK + Intent.FLAG_ACTIVITY_NEW_TASK
                );
        this.startActivity(intent);
    }

    /**
     * Brings an existing settings instance to the front instead of stacking a new one.
     */
    private void sendUserToSettingsActivity() {
        Intent intent = new Intent(this, ActivitySettings.class);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
        );
        this.startActivity(intent);
    }

    /**
     * Merges time, date and state into Users/<uid>/userState with updateChildren, so other
     * children of userState are kept. For example, a call at 14:05 on the fifth of March stores
     * time "02:05 PM" and date "Mar, 05, <year>". Requires a signed-in user; otherwise the null
     * branch ends in an exception.
     */
    private void updateUserStatus(String state) {
        Calendar calendar = Calendar.getInstance();
        // Locale.ENGLISH keeps month names and AM/PM markers the same whatever the device
        // language.
        SimpleDateFormat currentDate = new SimpleDateFormat("MMM, dd, yyyy", Locale.ENGLISH);
        g_2.a(calendar, "calendar");
        this.saveCurrentData = currentDate.format(calendar.getTime());
        currentDate = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        this.saveCurrentTime = currentDate.format(calendar.getTime());
        HashMap<String, Object> userStatusHashMap = new HashMap();
        userStatusHashMap.put("time", this.saveCurrentTime);
        userStatusHashMap.put("date", this.saveCurrentData);
        userStatusHashMap.put("state", state);
        FirebaseAuth mFirebaseAuth = this.mFirebaseAuth;
        if (mFirebaseAuth == null) {
            g_2.a();
            throw null;
        }
        FirebaseUser firebaseUser = mFirebaseAuth.getCurrentUser();
        if (firebaseUser == null) {
            g_2.a();
            throw null;
        }
        g_2.a(firebaseUser, "mFirebaseAuth!!.currentUser!!");
        // Stored in the field as well, so onStop can reach the node that the name listener was
        // added to.
        this.currentUserId = firebaseUser.getUid();
        DatabaseReference rootref = this.rootref;
        if (rootref == null) {
            g_2.a();
            throw null;
        }
        DatabaseReference usersRef = rootref.child("Users");
        String userId = currentUserId;
        if (currentUserId == null) {
            g_2.a();
            throw null;
        }
        DatabaseReference userStateRef = usersRef.child(userId).child("userState");
        userStateRef.updateChildren(userStatusHashMap);
    }



    /**
     * The listener fires once with the current data and again on every later change until onStop
     * removes it. Each time the user's node has no "name" child, the settings screen is opened.
     */
    private void verifyUserExistance() {
        FirebaseAuth mFirebaseAuth = this.mFirebaseAuth;
        if (mFirebaseAuth == null) {
            g_2.a();
            throw null;
        }
        FirebaseUser firebaseUser = mFirebaseAuth.getCurrentUser();
        if (firebaseUser == null) {
            g_2.a();
            throw null;
        }
        g_2.a(firebaseUser, "mFirebaseAuth!!.currentUser!!");
        String currentUserId = firebaseUser.getUid();
        g_2.a(currentUserId, "mFirebaseAuth!!.currentUser!!.uid");
        DatabaseReference rootref = this.rootref;
        if (rootref == null) {
            g_2.a();
            throw null;
        }
        DatabaseReference usersRef = rootref.child("Users");
        // The listener is on Users/<uid> itself, so a change to any child, including the userState
        // written by updateUserStatus, makes onDataChange run again.
        userListener = usersRef.child(currentUserId).addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot == null) {
                    g_2.a("dataSnapshot");
                    throw null;
                } else {
                    DataSnapshot nameSnapshot = dataSnapshot.child("name");
                    if (!nameSnapshot.exists()) {
                        ActivityMain.this.sendUserToSettingsActivity();
                    }

                }
            }

            // Beyond the null check, an error causes no screen change.
            public void onCancelled(DatabaseError databaseError) {
                if (databaseError == null) {
                    g_2.a("databaseError");
                    throw null;
                }
            }
        });
    }



    /**
     * Back first closes an open drawer; otherwise the whole task moves to the background, and this
     * activity is not finished.
     */
    public void onBackPressed() {
        DrawerLayout drawer = this.drawerLayout;
        if (drawer == null) {
            g_2.a();
            throw null;
        } else if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer = this.drawerLayout;
            if (drawer == null) {
                g_2.a();
                throw null;
            } else {
                drawer.closeDrawer(GravityCompat.START);
            }
        } else {
            this.moveTaskToBack(true);
        }
    }

    /**
     * Writes "offline" only while a user is still signed in, because updateUserStatus needs a uid.
     */
    public void onDestroy() {
        super.onDestroy();
        FirebaseAuth auth = this.mFirebaseAuth;
        if (auth == null) {
            g_2.a();
            throw null;
        }
        /**exit condition, set user status to offline**/

        if (auth.getCurrentUser() != null) {
            this.updateUserStatus("offline");
        }

    }

    /**
     * Runs every time the screen becomes visible. The "online" write comes first, which also fills
     * currentUserId before the name listener is attached.
     */
    public void onStart() {
        super.onStart();
        FirebaseAuth auth = this.mFirebaseAuth;
        if (auth == null) {
            g_2.a();
            throw null;
        } else {
            if (auth.getCurrentUser() == null) {
                this.sendUserToLoginActivity();
            } else {
                this.updateUserStatus("online");
                this.verifyUserExistance();
            }
        }
    }

    public void onStop() {
        super.onStop();
        // onStart adds the name listener again.
        if (userListener != null) {
            // Uses currentUserId from the last updateUserStatus call, which is the uid
            // verifyUserExistance listened on as long as the same user stays signed in.
            rootref.child("Users").child(currentUserId).removeEventListener(userListener);
        }
        FirebaseAuth auth = this.mFirebaseAuth;
        if (auth == null) {
            g_2.a();
            throw null;
        } else {
            // After logout, signOut has already run, so this second offline write is skipped.
            if (auth.getCurrentUser() != null) {
                this.updateUserStatus("offline");
            }

        }
    }



}
