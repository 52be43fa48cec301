package com.zenlerix.pro.data.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A Places Autocomplete web API answer: the suggestions under "predictions".
 */
public class PlacePredictions {

    @SerializedName("predictions")
    private List<PlaceAutoComplete> places;

    /**
     * An answer without predictions (an error status) reads as an empty list, which is stored so
     * an adapter built on it and the model stay the same list.
     */
    public List<PlaceAutoComplete> getPlaces() {
        if (places == null) {
            places = new ArrayList<>();
        }
        return places;
    }
}
