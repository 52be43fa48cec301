// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase.database), not
// served by Maven Central: a path into the in-memory tree that FirebaseDatabase holds.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseReference {

    /** Characters of push keys, in ascending character order so that later keys sort later. */
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static long pushSequence;

    private final FirebaseDatabase database;
    private final String[] path;

    DatabaseReference(FirebaseDatabase database, String[] path) {
        this.database = database;
        this.path = path;
    }

    /**
     * pathString may hold several segments ("user_details/", "Profile/Production/Pro/7"); empty
     * segments are dropped.
     */
    public DatabaseReference child(String pathString) {
        List<String> segments = new ArrayList<>(Arrays.asList(path));
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return new DatabaseReference(database, segments.toArray(new String[0]));
    }

    /**
     * A child with a new unique key: 8 characters of the current time then 12 of a sequence, so
     * keys pushed later sort after earlier ones.
     */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    private static synchronized String nextPushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        lastPushTime = now;
        pushSequence++;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now & 63));
            now >>>= 6;
        }
        long sequence = pushSequence;
        for (int i = 19; i >= 8; i--) {
            key[i] = PUSH_CHARS.charAt((int) (sequence & 63));
            sequence >>>= 6;
        }
        return new String(key);
    }

    /**
     * Maps, lists, arrays, strings, numbers, booleans and POJOs (getters and public fields, by
     * their @PropertyName, without @Exclude members) are accepted; null removes the node.
     */
    public Task<Void> setValue(Object value) {
        database.write(path, ValueMapper.toTree(value));
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addValueListener(path, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(listener);
    }

    /**
     * The path from the root, as "/booking_details/id_1/photos"; FirebaseDatabase.getReference()
     * .child(path) comes back to the same node.
     */
    public String getPath() {
        return "/" + String.join("/", path);
    }
}
