// Stand-in for Firebase Auth: email/password accounts kept in memory.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Only a reused email and a short password are checked; Firebase Auth also rejects
        // malformed emails.
        if (users.containsKey(email)) return failed("The email address is already in use by another account.");
        if (password == null || password.length() < 6) return failed("The password must be at least 6 characters long.");
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        users.put(email, user);
        passwords.put(email, password);
        return signedIn(user);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!users.containsKey(email)) return failed("There is no user record corresponding to this email.");
        if (!passwords.get(email).equals(password)) return failed("The password is invalid.");
        return signedIn(users.get(email));
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        if (users.containsKey(email)) tcs.setResult(null);
        else tcs.setException(new Exception("There is no user record corresponding to this email."));
        return tcs.getTask();
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signedIn(final FirebaseUser user) {
        // The user is signed in before the call returns, whereas Firebase Auth sets the current
        // user only when its task completes.
        currentUser = user;
        TaskCompletionSource<AuthResult> tcs = new TaskCompletionSource<>();
        tcs.setResult(() -> user);
        return tcs.getTask();
    }

    private static Task<AuthResult> failed(String message) {
        TaskCompletionSource<AuthResult> tcs = new TaskCompletionSource<>();
        tcs.setException(new Exception(message));
        return tcs.getTask();
    }
}
