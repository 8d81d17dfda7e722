/*
 * Base class shared by the Robolectric tests: it resets the Firebase services before each test and
 * tears Glide down after each. Its helpers sign up, write and read database paths, drain the main
 * looper, and inspect started activities, toasts and list rows. The database posts every callback
 * to the main looper, so each write, read and click has visible effects only after idle; put,
 * value and row idle for their callers.
 */
package com.torletor.mydatingchat;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/**
 * What the tests share: each starts with empty stand-ins (accounts, database, storage), and puts
 * its data in through them.
 */
public abstract class TestSupport {

    /**
     * Clears each service's private static instance field by reflection, so the next getInstance
     * builds an empty one. Otherwise accounts and data would carry over between tests, because the
     * services are static singletons. This needs each class to declare a static field named
     * instance.
     */
    @Before
    public void emptyStandIns() throws Exception {
        for (Class<?> service : new Class<?>[] {FirebaseAuth.class, FirebaseDatabase.class, FirebaseStorage.class}) {
            java.lang.reflect.Field instance = service.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void stopGlide() {
        // Drops Glide's singleton so no image loading state carries into the next test.
        Glide.tearDown();
    }

    public static void idle() {
        // Runs every task posted to the main looper so far, including tasks those tasks post,
        // which is how database events and single reads are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers an account and leaves it signed in; answers its uid. */
    public static String signUp(String email) {
        // Signing out first makes the returned uid the new account's. Reusing an email fails the
        // creation and leaves no current user, so getUid then throws NullPointerException.
        FirebaseAuth.getInstance().signOut();
        // The fixed password has seven characters, above the six-character minimum that account
        // creation enforces.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    public static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference().child(path);
    }

    public static void put(String path, Object value) {
        // A null value removes the node, which the tests use to clear paths; idle delivers the
        // resulting listener events before this returns.
        ref(path).setValue(value);
        idle();
    }

    /** The value stored at path now. */
    public static Object value(String path) {
        // The one-element array lets the anonymous listener hand its value out. The value stays
        // null when nothing is stored, since reads never reach onCancelled.
        Object[] found = new Object[1];
        ref(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The read is posted rather than answered at once, so without idle found would still be
        // null.
        idle();
        return found[0];
    }

    public static String started(android.app.Activity from) {
        // Consumes the next started intent, so a second call sees the one after it; gives null
        // when nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Lays the list out and answers its row at position, after the rows' reads have arrived. */
    public static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would give null without this pass. A position outside
        // the laid-out rows still gives null and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
