/*
 * Tests PropertyInformationActivity and SmartLockDevicesActivity against the stub server in the
 * inherited server field. open builds the property screen from a string booking id and waits for
 * the Wi-Fi text to fill. wifiRequests counts network callbacks registered on Robolectric's
 * ConnectivityManager shadow. devices and row lay out the lock list so its rows can be read and
 * tapped. The tests cover the address, Wi-Fi details and connect request, links to staging and
 * smart locks, a property whose Wi-Fi password is empty, and locking, unlocking and an access
 * code. Every test logs in as alice.active first.
 */
package com.zenlerix.pro.ui.dashboard.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlerix.pro.R;
import com.zenlerix.pro.dto.PropertyDetails;
import com.zenlerix.pro.support.AppTestCase;
import com.zenlerix.pro.ui.propertystaging.activity.PropertyStagingListActivity;
import com.zenlerix.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Property information and smart locks. */
public class PropertyInformationTest extends AppTestCase {

    @Before
    public void logIn() throws IOException {
        saveLogin("alice.active@example.com", "1234");
        // Granted before each test, so the Wi-Fi connect path runs with ACCESS_FINE_LOCATION and
        // CHANGE_WIFI_STATE already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
    }

    /** Opens the screen as the booking sheets do, with the booking id as a string. */
    static PropertyInformationActivity open(String bookingId) {
        // Uses RuntimeEnvironment's application because this method is static and cannot read the
        // instance field app.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PropertyInformationActivity.class).putExtra("bookingId", bookingId);
        PropertyInformationActivity activity = Robolectric.buildActivity(PropertyInformationActivity.class, intent).setup().get();
        // open returns only after this text is filled, and the second test relies on that even
        // though the view is hidden there.
        waitUntil("the property", () -> ((TextView) activity.findViewById(R.id.tvWifiDetails)).getText().toString().startsWith("Name : "));
        return activity;
    }

    /**
     * A Wi-Fi connect request shows up as a registered network callback, so a test expects 1 after
     * an accepted tap and 0 after a refused one.
     */
    static int wifiRequests() {
        ConnectivityManager manager = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        return shadowOf(manager).getNetworkCallbacks().size();
    }

    @Test
    public void showsPropertyConnectsWifiAndOpensStagingAndLocks() {
        PropertyInformationActivity activity = open("313");
        assertEquals("3104-88 Harbour St, Toronto, ON, Canada, M5J 0C3", ((TextView) activity.findViewById(R.id.tvAddress)).getText().toString());
        TextView wifi = activity.findViewById(R.id.tvWifiDetails);
        assertEquals(View.VISIBLE, wifi.getVisibility());
        // The text format is "Name : " plus the network name, a space and a line break, then
        // "Password : " plus the password.
        assertEquals("Name : Home-202 \nPassword : wifi-202-pass", wifi.getText().toString());

        activity.findViewById(R.id.tvWifiConnect).performClick();
        assertEquals(1, wifiRequests());

        activity.findViewById(R.id.tvPhotosAndVideos).performClick();
        Intent staging = shadowOf(activity).getNextStartedActivity();
        assertEquals(PropertyStagingListActivity.class.getName(), staging.getComponent().getClassName());
        // The staging screen receives the whole PropertyDetails as a parcelable; its id 202 is the
        // property behind booking 313.
        assertEquals(Long.valueOf(202), ((PropertyDetails) staging.getParcelableExtra("propertyDetails")).getId());

        activity.findViewById(R.id.tvSmartLockAccess).performClick();
        Intent locks = shadowOf(activity).getNextStartedActivity();
        assertEquals(SmartLockDevicesActivity.class.getName(), locks.getComponent().getClassName());
        // The lock screen gets only the address id, as a long extra, and it equals the property
        // id.
        assertEquals(202L, locks.getLongExtra("addressId", 0));
    }

    @Test
    public void wifiConnectNeedsNameAndPassword() throws IOException {
        // The same data with property 203's Wi-Fi password left empty.
        JsonObject seed = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8), JsonObject.class);
        // Edits only the in-memory copy of seed.json, blanking wifiPassword where the id is 203,
        // and writes the result to the cache for a new server.
        for (JsonElement property : seed.getAsJsonArray("properties")) {
            if (property.getAsJsonObject().get("id").getAsLong() == 203) property.getAsJsonObject().addProperty("wifiPassword", "");
        }
        File file = new File(app.getCacheDir(), "seed-no-wifi-password.json");
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The port comes from base_url so the replacement server listens where the app already
        // sends its requests.
        int port = new URL(app.getString(R.string.base_url)).getPort();
        // The running stub server is stopped first so the port is free; the field is then
        // reassigned to the new server started from the edited seed.
        server.stop();
        server = StubServer.start(port, file.getPath());
        // Logs in again against the server just started.
        saveLogin("alice.active@example.com", "1234");

        PropertyInformationActivity activity = open("312");
        // The details view is hidden here, and the connect tap below registers no callback.
        assertEquals(View.GONE, activity.findViewById(R.id.tvWifiDetails).getVisibility());
        activity.findViewById(R.id.tvWifiConnect).performClick();
        assertEquals(0, wifiRequests());
    }

    static RecyclerView devices(SmartLockDevicesActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewDevices);
        waitUntil("the devices", () -> list.getAdapter() != null);
        // Measuring and laying out at a fixed 1000 by 2000 makes the RecyclerView create view
        // holders, which row needs in order to find a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Returns the view with the given id inside the row at position; the list must be laid out
     * first, as devices does.
     */
    static TextView row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void smartLocksLockUnlockAndAccessCode() {
        Intent intent = new Intent(app, SmartLockDevicesActivity.class).putExtra("addressId", Long.valueOf(202));
        SmartLockDevicesActivity activity = Robolectric.buildActivity(SmartLockDevicesActivity.class, intent).setup().get();
        RecyclerView list = devices(activity);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Front Door", row(list, 0, R.id.tvDeviceName).getText().toString());
        // The front door starts locked, so its action text offers unlock_door.
        assertEquals(app.getString(R.string.unlock_door), row(list, 0, R.id.tvLockUnlock).getText().toString());

        // Unlock the front door: the row flips, and the backend keeps it for the next visit.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llLockUnlock).performClick();
        // Each check lays the list out again, so a changed row is rebound before its text is read.
        waitUntil("the door unlocked", () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1000, 2000);
            return app.getString(R.string.lock_door).equals(row(list, 0, R.id.tvLockUnlock).getText().toString());
        });
        // A second activity with the same intent loads the devices afresh, so lock_door here shows
        // the unlocked state was kept at the backend.
        SmartLockDevicesActivity again = Robolectric.buildActivity(SmartLockDevicesActivity.class, intent).setup().get();
        RecyclerView listAgain = devices(again);
        assertEquals(app.getString(R.string.lock_door), row(listAgain, 0, R.id.tvLockUnlock).getText().toString());

        // The access code of the back door comes in a dialog.
        row(listAgain, 1, R.id.tvAccessCode).performClick();
        // The latest dialog must both exist and contain tvAccessCode, so a different dialog shown
        // earlier does not end the wait.
        waitUntil("the code", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvAccessCode) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("7733", ((TextView) dialog.findViewById(R.id.tvAccessCode)).getText().toString());
    }
}
