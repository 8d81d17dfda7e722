// Stand-in for Firebase's realtime database: one in-memory tree shared by the whole app.
// The tree is never changed in place: a write builds new maps along its path, so a snapshot
// can simply keep the node it was taken from.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static long lastPushTime;
    private static int pushCount;

    // Root node: null when empty, else a TreeMap<String, Object> of String/Long/Double/Boolean/TreeMap.
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private static class Registration {
        final String[] path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        boolean active = true;

        Registration(String[] path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    public static FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    // Applies all writes (full path -> value, null removes) as one change, then notifies listeners.
    Task<Void> write(Map<String, Object> writes) {
        Object before = root;
        Object after = root;
        for (Map.Entry<String, Object> e : writes.entrySet()) {
            // Server values such as ServerValue.TIMESTAMP are stored as their literal map, where
            // Firebase replaces them with the server time.
            after = put(after, split(e.getKey()), 0, normalize(e.getValue()));
        }
        root = after;
        TaskCompletionSource<Void> tcs = new TaskCompletionSource<>();
        // Every write succeeds here; in Firebase a write can be rejected, for example by security
        // rules, and its task then fails.
        tcs.setResult(null);
        for (Registration r : new ArrayList<>(registrations)) {
            notifyChange(r, get(before, r.path), get(after, r.path));
        }
        return tcs.getTask();
    }

    void listen(String[] path, ValueEventListener valueListener, ChildEventListener childListener) {
        Registration r = new Registration(path, valueListener, childListener);
        registrations.add(r);
        Object current = get(root, path);
        if (valueListener != null) {
            DataSnapshot snapshot = new DataSnapshot(key(path), current);
            post(r, () -> valueListener.onDataChange(snapshot));
        } else {
            notifyChange(r, null, current);
        }
    }

    void readOnce(String[] path, ValueEventListener listener) {
        DataSnapshot snapshot = new DataSnapshot(key(path), get(root, path));
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    void unlisten(String[] path, Object listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if ((r.childListener == listener || r.valueListener == listener) && Arrays.equals(r.path, path)) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    // Posts the events for one registration going from data `before` to `after` (nothing if equal).
    @SuppressWarnings("unchecked")
    private void notifyChange(Registration r, Object before, Object after) {
        if (Objects.equals(before, after)) return;
        if (r.valueListener != null) {
            DataSnapshot snapshot = new DataSnapshot(key(r.path), after);
            post(r, () -> r.valueListener.onDataChange(snapshot));
            return;
        }
        TreeMap<String, Object> oldChildren = before instanceof TreeMap ? (TreeMap<String, Object>) before : new TreeMap<>();
        TreeMap<String, Object> newChildren = after instanceof TreeMap ? (TreeMap<String, Object>) after : new TreeMap<>();
        ChildEventListener l = r.childListener;
        List<Runnable> events = new ArrayList<>();
        for (String k : oldChildren.keySet()) {
            if (!newChildren.containsKey(k)) {
                DataSnapshot snapshot = new DataSnapshot(k, oldChildren.get(k));
                events.add(() -> l.onChildRemoved(snapshot));
            }
        }
        for (Map.Entry<String, Object> e : newChildren.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            // Children are ordered by plain string comparison, while Firebase puts keys that parse
            // as integers first, in numeric order.
            String previous = newChildren.lowerKey(e.getKey());
            if (!oldChildren.containsKey(e.getKey())) {
                events.add(() -> l.onChildAdded(snapshot, previous));
            } else if (!oldChildren.get(e.getKey()).equals(e.getValue())) {
                events.add(() -> l.onChildChanged(snapshot, previous));
            }
        }
        post(r, () -> {
            for (Runnable event : events) {
                if (r.active) event.run();
            }
        });
    }

    private static void post(Registration r, Runnable run) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (r.active) run.run();
        });
    }

    // Returns a new node with `value` at segments[i..], sharing untouched subtrees; null if empty.
    private static Object put(Object node, String[] segments, int i, Object value) {
        if (i == segments.length) return value;
        TreeMap<String, Object> map = new TreeMap<>();
        if (node instanceof Map) map.putAll(asMap(node));
        Object child = put(map.get(segments[i]), segments, i + 1, value);
        if (child == null) map.remove(segments[i]);
        else map.put(segments[i], child);
        return map.isEmpty() ? null : map;
    }

    private static Object get(Object node, String[] path) {
        for (String segment : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node) {
        return (Map<String, Object>) node;
    }

    // Converts a written value to tree form: TreeMaps without empty nodes, whole numbers as Long.
    private static Object normalize(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) map.put(String.valueOf(e.getKey()), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e18) return (long) d;
            return d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        // Any other object, a List or bean included, is stored as it is; Firebase turns lists into
        // index-keyed nodes and beans into maps of their properties.
        return value;
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        TreeMap<String, Object> map = new TreeMap<>();
        for (Map.Entry<String, Object> e : asMap(value).entrySet()) map.put(e.getKey(), copy(e.getValue()));
        return map;
    }

    static String[] split(String path) {
        return Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    private static String key(String[] path) {
        return path.length == 0 ? null : path[path.length - 1];
    }

    // "-" + 13-digit millis + 6-digit counter: fixed width, so keys sort by creation order.
    static synchronized String newPushKey() {
        // Firebase's push ids are 20 characters long and end in random characters, while these
        // contain only digits after the dash.
        long now = System.currentTimeMillis();
        if (now <= lastPushTime) {
            pushCount++;
        } else {
            lastPushTime = now;
            pushCount = 0;
        }
        return String.format(Locale.US, "-%013d%06d", lastPushTime, pushCount);
    }
}
