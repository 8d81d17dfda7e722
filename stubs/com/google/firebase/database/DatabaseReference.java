// Stand-in for Firebase's database reference: a path into the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final String[] path;

    DatabaseReference(FirebaseDatabase db, String[] path) {
        this.db = db;
        this.path = path;
    }

    public DatabaseReference child(String path) {
        // Keys are not checked for the characters Firebase forbids.
        return new DatabaseReference(db, FirebaseDatabase.split(String.join("/", this.path) + "/" + path));
    }

    public DatabaseReference push() {
        return child(FirebaseDatabase.newPushKey());
    }

    public String getKey() {
        return path.length == 0 ? null : path[path.length - 1];
    }

    public Task<Void> setValue(Object value) {
        return db.write(Collections.singletonMap(String.join("/", path), value));
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<String, Object> writes = new HashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) {
            // Overlapping paths are not rejected as Firebase does; they are applied in HashMap
            // order, so one may overwrite another.
            writes.put(String.join("/", path) + "/" + e.getKey(), e.getValue());
        }
        return db.write(writes);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(path, listener, null);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.readOnce(path, listener);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.listen(path, null, listener);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        db.unlisten(path, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(path, listener);
    }
}
