/*
 * Describes one image or video attached to a problem: nullable dimensions, an image URL, a video
 * URL and thumbnail, and a selection flag. Gson SerializedName and Firebase PropertyName give each
 * stored field the same key, while Firebase Exclude keeps the selection flag out. toMap builds the
 * map for one item. The Parcel form puts a marker byte before each nullable value, so null
 * survives the round trip.
 */
package com.zenlerix.pro.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ProblemImages implements Parcelable {

    /**
     * Nullable Boolean: the initializer makes it false, but the Parcel constructor can leave it
     * null.
     */
    @Exclude
    private Boolean isSelected = false;
    @Expose
    @SerializedName("height")
    @PropertyName("height")
    private Long height;
    @Expose
    @SerializedName("url")
    @PropertyName("url")
    private String url;
    @Expose
    @SerializedName("videourl")
    @PropertyName("videourl")
    private String videourl;
    @Expose
    @SerializedName("videourl_thumb")
    @PropertyName("videourl_thumb")
    private String videourl_thumb;
    @Expose
    @SerializedName("width")
    @PropertyName("width")
    private Long width;

    public ProblemImages() {
    }

    /**
     * Each dimension starts with a presence byte. A 0 means null and no long follows; any other
     * value means a long follows, so a width of 640 is read as byte 1 then 640. isSelected uses
     * the three-state byte from writeToParcel: 0 is null, 1 is true and any other value is false.
     */
    protected ProblemImages(Parcel in) {
        isSelected = false;
        if (in.readByte() == 0) {
            height = null;
        } else {
            height = in.readLong();
        }
        url = in.readString();
        videourl = in.readString();
        videourl_thumb = in.readString();
        if (in.readByte() == 0) {
            width = null;
        } else {
            width = in.readLong();
        }
        byte tmpIsSelected = in.readByte();
        isSelected = tmpIsSelected == 0 ? null : tmpIsSelected == 1;
    }

    public ProblemImages(Long height, String url, String videourl, String videourl_thumb, Long width, Boolean isSelected) {
        this.isSelected = false;
        this.height = height;
        this.url = url;
        this.videourl = videourl;
        this.videourl_thumb = videourl_thumb;
        this.width = width;
        this.isSelected = isSelected;
    }

    public static final Creator<ProblemImages> CREATOR = new Creator<ProblemImages>() {
        @Override
        public ProblemImages createFromParcel(Parcel in) {
            return new ProblemImages(in);
        }

        @Override
        public ProblemImages[] newArray(int size) {
            return new ProblemImages[size];
        }
    };

    public Long getHeight() {
        return height;
    }

    public void setHeight(Long height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getVideourl_thumb() {
        return videourl_thumb;
    }

    public void setVideourl_thumb(String videourl_thumb) {
        this.videourl_thumb = videourl_thumb;
    }

    public Long getWidth() {
        return width;
    }

    public void setWidth(Long width) {
        this.width = width;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (height == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeLong(height);
        }
        parcel.writeString(url);
        parcel.writeString(videourl);
        parcel.writeString(videourl_thumb);
        if (width == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeLong(width);
        }
        // 0 = null, 1 = true, 2 = false
        parcel.writeByte((byte) (isSelected == null ? 0 : isSelected ? 1 : 2));
    }

    /**
     * Puts height and width even when null. It then adds url alone or, when url is null, videourl
     * and videourl_thumb; the selection flag is never included. Example: url null, videourl v,
     * thumbnail t, height 720 and width 1280 give the keys height, width, videourl and
     * videourl_thumb, with no url key.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        map.put("height", getHeight());
        map.put("width", getWidth());

        if (getUrl() == null) {
            map.put("videourl", getVideourl());
            map.put("videourl_thumb", getVideourl_thumb());
        } else {
            map.put("url", getUrl());
        }
        return map;
    }
}
