// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase.messaging): the
// token service cannot be reached here. The registration token is made once on the device and kept
// in the app's preferences, so every later call hands out the same one, as the service does until
// the app's data is cleared.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Fails, as the real one does, when the Firebase app is not set up. */
    public synchronized Task<String> getToken() {
        try {
            SharedPreferences kept = FirebaseApp.getInstance().getApplicationContext()
                    .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
            String token = kept.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "") + ":APA91b" + UUID.randomUUID().toString().replace("-", "");
                kept.edit().putString("token", token).commit();
            }
            return Tasks.forResult(token);
        } catch (IllegalStateException notInitialized) {
            return Tasks.forException(notInitialized);
        }
    }
}
