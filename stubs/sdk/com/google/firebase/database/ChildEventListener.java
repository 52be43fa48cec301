// Stand-in for Firebase Realtime Database's ChildEventListener (com.google.firebase.database), not
// served by Maven Central. Called back on the main thread: onChildAdded for every existing child
// when attached, then for each new one; onChildChanged and onChildRemoved as children change.
// The stand-in orders children by key only, so onChildMoved is never called.
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
