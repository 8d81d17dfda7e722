// Stand-in for Firebase Auth's user: just a uid.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public Task<Void> sendEmailVerification() {
        TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        // Completes at once without sending any email.
        tcs.setResult(null);
        return tcs.getTask();
    }
}
