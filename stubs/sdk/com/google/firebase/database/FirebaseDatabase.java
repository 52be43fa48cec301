// Stand-in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase.database), not
// served by Maven Central. One in-memory JSON-like tree shared by the whole process, with value
// and child listeners called back on the Android main thread.
//
// Tests clear the data and drop every listener with
// FirebaseDatabase.getInstance().getReference().setValue(null).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    /**
     * One instance per process, created with no FirebaseApp setup, whereas the SDK's getInstance
     * needs the default FirebaseApp initialised first.
     */
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /**
     * Children are kept in key order: keys that read as 32-bit integers first, by number, then the
     * other keys as strings.
     */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a);
        Integer ib = asIndex(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private final Object lock = new Object();
    /**
     * The whole tree. Inner nodes are TreeMaps, leaves are String, Long, Double or Boolean. Nodes
     * are never changed once built: a write copies the maps along its path, so a snapshot can keep
     * the node it was given.
     */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    // ---- tree access, used by DatabaseReference ----

    static Integer asIndex(String key) {
        if (key.isEmpty() || key.length() > 10) return null;
        if (key.length() > 1 && key.charAt(0) == '0') return null;
        for (int i = 0; i < key.length(); i++) {
            if (!Character.isDigit(key.charAt(i))) return null;
        }
        long value = Long.parseLong(key);
        return value <= Integer.MAX_VALUE ? (int) value : null;
    }

    Object read(String[] path) {
        synchronized (lock) {
            return nodeAt(root, path);
        }
    }

    private static Object nodeAt(Object node, String[] path) {
        for (String segment : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    private static Object replace(Object node, String[] path, int index, Object value) {
        if (index == path.length) return value;
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        if (node instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> children = (Map<String, Object>) node;
            copy.putAll(children);
        }
        Object child = replace(copy.get(path[index]), path, index + 1, value);
        if (child == null) {
            copy.remove(path[index]);
        } else {
            copy.put(path[index], child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /**
     * Puts a converted value (see ValueMapper.toTree) at path, null removing it, and posts the
     * events this causes to the listeners on that path, above it and below it.
     */
    void write(String[] path, Object value) {
        synchronized (lock) {
            // Clearing the root also deactivates and drops every listener, so none of them hears
            // the removal. The SDK instead keeps listeners attached across such a write and calls
            // them with the emptied data.
            if (path.length == 0 && value == null) {
                root = null;
                for (Registration registration : registrations) registration.active = false;
                registrations.clear();
                return;
            }
            List<Registration> affected = new ArrayList<>();
            List<Object> before = new ArrayList<>();
            for (Registration registration : registrations) {
                if (isPrefix(registration.path, path) || isPrefix(path, registration.path)) {
                    affected.add(registration);
                    before.add(nodeAt(root, registration.path));
                }
            }
            root = replace(root, path, 0, value);
            for (int i = 0; i < affected.size(); i++) {
                Registration registration = affected.get(i);
                Object after = nodeAt(root, registration.path);
                if (registration.valueListener != null) {
                    if (!Objects.equals(before.get(i), after)) {
                        DataSnapshot snapshot = new DataSnapshot(lastKey(registration.path), after);
                        post(registration, () -> registration.valueListener.onDataChange(snapshot));
                    }
                } else {
                    postChildDiff(registration, children(before.get(i)), children(after));
                }
            }
        }
    }

    private void postChildDiff(Registration registration, Map<String, Object> before, Map<String, Object> after) {
        ChildEventListener listener = registration.childListener;
        for (Map.Entry<String, Object> entry : before.entrySet()) {
            if (!after.containsKey(entry.getKey())) {
                DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
                post(registration, () -> listener.onChildRemoved(snapshot));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> entry : after.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(entry.getKey(), entry.getValue());
            String previousKey = previous;
            if (!before.containsKey(entry.getKey())) {
                post(registration, () -> listener.onChildAdded(snapshot, previousKey));
            } else if (!Objects.equals(before.get(entry.getKey()), entry.getValue())) {
                post(registration, () -> listener.onChildChanged(snapshot, previousKey));
            }
            previous = entry.getKey();
        }
    }

    void addValueListener(String[] path, ValueEventListener listener, boolean once) {
        synchronized (lock) {
            Registration registration = new Registration(path, listener, null);
            if (!once) registrations.add(registration);
            DataSnapshot snapshot = new DataSnapshot(lastKey(path), nodeAt(root, path));
            if (once) {
                post(null, () -> listener.onDataChange(snapshot));
            } else {
                post(registration, () -> listener.onDataChange(snapshot));
            }
        }
    }

    void addChildListener(String[] path, ChildEventListener listener) {
        synchronized (lock) {
            Registration registration = new Registration(path, null, listener);
            registrations.add(registration);
            postChildDiff(registration, Collections.emptyMap(), children(nodeAt(root, path)));
        }
    }

    void removeListener(Object listener) {
        synchronized (lock) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration registration = registrations.get(i);
                if (registration.valueListener == listener || registration.childListener == listener) {
                    registration.active = false;
                    registrations.remove(i);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }

    static String lastKey(String[] path) {
        return path.length == 0 ? null : path[path.length - 1];
    }

    private static boolean isPrefix(String[] prefix, String[] path) {
        if (prefix.length > path.length) return false;
        for (int i = 0; i < prefix.length; i++) {
            if (!prefix[i].equals(path[i])) return false;
        }
        return true;
    }

    /**
     * Runs the callback on the main thread, unless the listener has been removed by then (a single
     * value callback, registration null, always runs).
     */
    private static void post(Registration registration, Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (registration == null || registration.active) callback.run();
        });
    }

    private static final class Registration {
        final String[] path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        volatile boolean active = true;

        Registration(String[] path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }
}
