package com.zenlerix.pro.ui.frontchat.dto.frontchat;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of front-chat conversation messages, newest first, under the API's "_results" key.
 */
public class Conversation {

    @SerializedName("_results")
    private List<Results> results;

    /**
     * A reply without the key (as the send calls give) reads as an empty list.
     */
    public List<Results> getResults() {
        return results == null ? new ArrayList<>() : results;
    }
}
