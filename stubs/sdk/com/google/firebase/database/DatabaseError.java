// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database), not
// served by Maven Central. The in-memory database never cancels a listener, so none is delivered.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
