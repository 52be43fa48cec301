// Stand-in for the Places SDK's PlacesClient: a place's details come from the places web API at the
// app's places_base_url setting (the replacement server here), asked off the main thread; the
// Task's listeners hear on the main thread, as with the real client.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.Executor;

public class PlacesClient {

    private static final Executor BACKGROUND = command -> {
        Thread thread = new Thread(command, "places");
        thread.setDaemon(true);
        thread.start();
    };

    private final String baseUrl;
    private final String key;

    public PlacesClient(String baseUrl, String key) {
        this.baseUrl = baseUrl;
        this.key = key;
    }

    /** The place's location; a place id the service does not know fails the task. */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.call(BACKGROUND, () -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "maps/api/place/details/json?place_id="
                    + URLEncoder.encode(request.getPlaceId(), "UTF-8") + "&key=" + URLEncoder.encode(key, "UTF-8")).openConnection();
            try (InputStream in = connection.getInputStream()) {
                JSONObject answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                if (!"OK".equals(answer.optString("status"))) {
                    throw new IOException("Place details for " + request.getPlaceId() + ": " + answer.optString("status"));
                }
                JSONObject at = answer.getJSONObject("result").getJSONObject("geometry").getJSONObject("location");
                return new FetchPlaceResponse(new Place(new LatLng(at.getDouble("lat"), at.getDouble("lng"))));
            } finally {
                connection.disconnect();
            }
        });
    }
}
