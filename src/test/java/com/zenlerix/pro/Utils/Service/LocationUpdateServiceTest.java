/*
 * Drives LocationUpdateService through its fused-location callback under Robolectric. The test
 * saves a login, grants fine location, then creates and starts the service. Fixes are fed straight
 * into the callback, which is pulled out by reflection. Each check reads the result back from
 * shared prefs as text and, through a single-value listener, from the Realtime Database as
 * numbers.
 */
package com.zenlerix.pro.Utils.Service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Service;
import android.content.SharedPreferences;
import android.location.Location;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zenlerix.pro.Utils.AppSharedPreferences;
import com.zenlerix.pro.support.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;

/** Each fused location fix goes to the pro's node in the Realtime Database and to prefs. */
public class LocationUpdateServiceTest extends AppTestCase {

    /** The callback the service hands to the fused location client. */
    static LocationCallback callbackOf(Service service) throws ReflectiveOperationException {
        // The field is private, so reflection reaches it; renaming locationCallback in the service
        // makes this lookup throw NoSuchFieldException.
        Field field = LocationUpdateService.class.getDeclaredField("locationCallback");
        field.setAccessible(true);
        return (LocationCallback) field.get(service);
    }

    static Object valueAt(String path) {
        // One-element arrays let the anonymous listener store results that this method then
        // returns.
        final Object[] value = {null};
        final boolean[] read = {false};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                read[0] = true;
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A cancelled read still sets the flag so the wait ends; the value stays null, so
                // the caller's cast and doubleValue fail at once instead of hanging.
                read[0] = true;
            }
        });
        // This blocks until one of the listener's two methods sets read.
        waitUntil("the database read of " + path, () -> read[0]);
        return value[0];
    }

    static Location fix(double latitude, double longitude) {
        // Only the provider, latitude and longitude are set; every other field keeps its default.
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void fixIsSavedToTheDatabaseAndPrefs() throws IOException, ReflectiveOperationException {
        saveLogin("alice.active@example.com", "1234");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // startCommand(0, 1) passes flags 0 and start id 1, so the service's start path runs
        // before the callback is read.
        LocationUpdateService service = Robolectric.buildService(LocationUpdateService.class).create().startCommand(0, 1).get();

        callbackOf(service).onLocationResult(LocationResult.create(Collections.singletonList(fix(43.6532, -79.3832))));
        SharedPreferences prefs = AppSharedPreferences.getSharedPreferences(app);
        // Prefs hold the coordinates as strings, while the database values are compared as numbers
        // within 1e-9.
        assertEquals("43.6532", prefs.getString("pro_current_latitude", ""));
        assertEquals("-79.3832", prefs.getString("pro_current_longitude", ""));
        assertEquals(43.6532, ((Number) valueAt("user_details/pro_current_location/user_id_1/lat")).doubleValue(), 1e-9);
        assertEquals(-79.3832, ((Number) valueAt("user_details/pro_current_location/user_id_1/long")).doubleValue(), 1e-9);

        // A later fix replaces the earlier one; a result without a location changes nothing.
        callbackOf(service).onLocationResult(LocationResult.create(Collections.singletonList(fix(43.70, -79.40))));
        // The empty result is sent last, so the checks below show that it left the second fix in
        // place.
        callbackOf(service).onLocationResult(LocationResult.create(Collections.emptyList()));
        // The expected text is the double's own string form, so 43.70 reads back as "43.7".
        assertEquals("43.7", prefs.getString("pro_current_latitude", ""));
        assertEquals(-79.40, ((Number) valueAt("user_details/pro_current_location/user_id_1/long")).doubleValue(), 1e-9);
    }
}
