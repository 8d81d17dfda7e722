// Stand-in for Firebase Instance ID: one generated id per instance.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    /**
     * A new random id each time the app process starts, unlike Firebase, which keeps the instance
     * id across restarts.
     */
    private final String id = UUID.randomUUID().toString().replace("-", "");

    public static FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId();
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        TaskCompletionSource<InstanceIdResult> tcs = new TaskCompletionSource<>();
        tcs.setResult(() -> id);
        return tcs.getTask();
    }
}
