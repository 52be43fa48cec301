package com.zenlerix.pro.ui.frontchat.dto.frontchat;

import com.google.gson.annotations.SerializedName;

/**
 * A file attached to a front-chat message. For a file the user just sent, url is the local path
 * and id is null.
 */
public class Attachment {

    @SerializedName("id")
    private String id;

    @SerializedName("url")
    private String url;

    @SerializedName("content_type")
    private String contentType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
