// Stand-in for Firebase Realtime Database's GenericTypeIndicator (com.google.firebase.database),
// not served by Maven Central. Callers subclass it anonymously, e.g.
// new GenericTypeIndicator<List<Photos>>() {}, and DataSnapshot.getValue reads the type argument
// of that subclass.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
