// Stand-in for Firebase's data snapshot: an unchanging view of one node of the in-memory tree.
package com.google.firebase.database;

import com.google.gson.Gson;

import java.util.Map;

public class DataSnapshot {
    private static final Gson GSON = new Gson();

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public DataSnapshot child(String path) {
        String k = key;
        Object v = value;
        for (String segment : FirebaseDatabase.split(path)) {
            v = v instanceof Map ? ((Map<?, ?>) v).get(segment) : null;
            k = segment;
        }
        return new DataSnapshot(k, v);
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return FirebaseDatabase.copy(value);
    }

    public <T> T getValue(Class<T> cls) {
        if (value == null) return null;
        if (cls.isInstance(value)) return cls.cast(FirebaseDatabase.copy(value));
        // Maps with Gson field by field, where Firebase maps through public getters, setters and
        // fields.
        return GSON.fromJson(GSON.toJsonTree(value), cls);
    }
}
