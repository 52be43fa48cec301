// Stand-in for Firebase Storage's FirebaseStorage (com.google.firebase.storage), not served by
// Maven Central. Files go to a local folder: the system property stubs.storage.dir, or else
// <java.io.tmpdir>/stub-storage; their download URLs are file:// Uris the app can load back.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** Read on each call, so a test can point it elsewhere before uploading. */
    static File rootFolder() {
        String folder = System.getProperty("stubs.storage.dir");
        if (folder == null || folder.isEmpty()) {
            folder = System.getProperty("java.io.tmpdir") + File.separator + "stub-storage";
        }
        return new File(folder);
    }
}
