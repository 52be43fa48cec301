package com.zenlerix.pro.data.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One Places Autocomplete suggestion. Field names follow the web API's JSON.
 */
public class PlaceAutoComplete {

    @SerializedName("place_id")
    private String placeID;

    @SerializedName("description")
    private String placeDesc;

    /**
     * The description split into parts, from the street down to the country.
     */
    @SerializedName("terms")
    private List<Terms> terms;

    @SerializedName("structured_formatting")
    private StructuredFormatting structured_formatting;

    public String getPlaceID() {
        return placeID;
    }

    public String getPlaceDesc() {
        return placeDesc;
    }

    public List<Terms> getTerms() {
        return terms;
    }

    public StructuredFormatting getStructured_formatting() {
        return structured_formatting;
    }

    public static class Terms {
        @SerializedName("value")
        private String value;

        public String getValue() {
            return value;
        }
    }

    /**
     * The suggestion's main line (e.g. the street) and the rest of the address.
     */
    public static class StructuredFormatting {
        @SerializedName("main_text")
        public String main_text;

        @SerializedName("secondary_text")
        public String secondary_text;
    }
}
