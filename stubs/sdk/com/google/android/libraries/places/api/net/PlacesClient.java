// Stand-in for the Places SDK's PlacesClient: there is no Places service to ask for a place's
// details here, so a fetch fails, as the real client does when the service cannot be reached.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class PlacesClient {

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return Tasks.forException(new IOException("Place details for " + request.getPlaceId() + " are not available"));
    }
}
