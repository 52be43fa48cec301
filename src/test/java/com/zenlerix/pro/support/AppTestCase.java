package com.zenlerix.pro.support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.data.network.APIClient;
import com.zenlerix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: starts the stubs/ backend on the port that the base-URL setting names,
 * with fresh seed data for each test, and waits for the app's asynchronous work (Retrofit calls
 * come back through the main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StubServer server;
    protected Application app;

    @Before
    public void startBackend() throws IOException {
        app = RuntimeEnvironment.getApplication();
        URL base = new URL(app.getString(com.zenlerix.pro.R.string.base_url));
        server = StubServer.start(base.getPort());
    }

    /**
     * Lets calls still in flight finish before the next test (their callbacks stay queued on this
     * test's main looper, which is reset), so none lands in it.
     */
    @After
    public void stopBackend() throws InterruptedException {
        try {
            okhttp3.Call.Factory calls = APIClient.getClient().callFactory();
            if (calls instanceof okhttp3.OkHttpClient) {
                okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) calls).dispatcher();
                for (int i = 0; i < 250 && dispatcher.runningCallsCount() > 0; i++) Thread.sleep(20);
            }
        } finally {
            if (server != null) server.stop();
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) break;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Waits until no call is in flight, then runs the callbacks that their replies queued. */
    public static void deliverReplies() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) APIClient.getClient().callFactory()).dispatcher();
        waitUntil("the replies", () -> calls.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The value at a database path, read as the app reads it. */
    public static Object databaseValue(String path) {
        Object[] value = new Object[1];
        boolean[] done = new boolean[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                done[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                done[0] = true;
            }
        });
        waitUntil("a read of " + path, () -> done[0]);
        return value[0];
    }

    /** The intent as the started activity gets it: written to a parcel and read back. */
    public static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Measures and lays out a list so that its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** The next activity that the given one started, once it has started one. */
    public static Intent nextStarted(Activity activity) {
        final Intent[] next = new Intent[1];
        waitUntil("an activity to start", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in through the backend and saves the session as LoginActivity does. */
    protected JsonObject saveLogin(String email, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "CleanerLogin").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        String token = connection.getHeaderField("token");
        JsonObject response;
        try (InputStream in = connection.getInputStream()) {
            response = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        }
        JsonObject data = response.getAsJsonObject("data");
        SharedPreferences.Editor editor = AppSharedPreferences.getSharedPreferencesEditor(app);
        editor.putString("userInfo", data.toString())
                .putLong("userid", data.get("id").getAsLong())
                .putString("token", token)
                .putString("FirstName", data.get("firstName").getAsString())
                .putString("Email", email)
                .putInt("isActive", data.get("isActive").getAsInt())
                .commit();
        return data;
    }
}
