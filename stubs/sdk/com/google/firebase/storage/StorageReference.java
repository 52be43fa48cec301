// Stand-in for Firebase Storage's StorageReference (com.google.firebase.storage), not served by
// Maven Central: a path under the local folder that FirebaseStorage names.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /** pathString may hold several segments ("images/abc"); empty segments are dropped. */
    public StorageReference child(String pathString) {
        StringBuilder builder = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (builder.length() > 0) builder.append('/');
            builder.append(segment);
        }
        return new StorageReference(builder.toString());
    }

    /**
     * Reads the Uri and writes a local file before returning, where Firebase uploads to its cloud
     * bucket in the background and completes the task later.
     */
    public UploadTask putFile(Uri uri) {
        try {
            return putStream(open(uri));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    /** Copies the stream into the file at once; the listeners still hear on the main thread. */
    public UploadTask putStream(InputStream stream) {
        File file = file();
        try (InputStream in = stream) {
            File folder = file.getParentFile();
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Cannot create " + folder);
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            // Each upload gets a new download token, so a new upload to this path has a new address.
            try (OutputStream out = new FileOutputStream(tokenFile(file))) {
                out.write(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
            }
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(e));
        }
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) {
            // A missing object fails with FileNotFoundException here; Firebase fails the task with
            // a StorageException instead.
            return Tasks.forException(new FileNotFoundException("Object does not exist at location " + path));
        }
        File token = tokenFile(file);
        try {
            String value = token.isFile() ? new String(Files.readAllBytes(token.toPath()), StandardCharsets.UTF_8) : "";
            // The result is a file Uri on the device carrying the token as a query parameter, not
            // the https download URL that Firebase returns.
            return Tasks.forResult(Uri.fromFile(file).buildUpon().appendQueryParameter("token", value).build());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    private static File tokenFile(File file) {
        return new File(file.getParentFile(), file.getName() + ".token");
    }

    private File file() {
        return new File(FirebaseStorage.rootFolder(), path.isEmpty() ? "root" : path);
    }

    private static InputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream stream = applicationContext().getContentResolver().openInputStream(uri);
        if (stream == null) throw new FileNotFoundException(uri.toString());
        return stream;
    }

    /** The Firebase app's context when one is set up, else the running application. */
    private static Context applicationContext() throws IOException {
        try {
            return FirebaseApp.getInstance().getApplicationContext();
        } catch (IllegalStateException notInitialized) {
            try {
                Object application = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                if (application != null) return (Context) application;
            } catch (ReflectiveOperationException ignored) {
                // falls through to the error below
            }
            throw new IOException("No application context to read content Uris");
        }
    }
}
