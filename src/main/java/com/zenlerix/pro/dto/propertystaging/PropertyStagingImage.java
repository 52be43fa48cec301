/*
 * Describes one image or video entry: nullable pixel sizes, three URLs and a selection flag. It is
 * keyed for Gson and Firebase and can be copied through a Parcel. isSelected is excluded from
 * Firebase and from PropertyStaging.toMap but kept in the parcel, so a selection survives being
 * passed between components. Each nullable Integer size is parcelled after a presence byte, so
 * null is never confused with zero.
 */
package com.zenlerix.pro.dto.propertystaging;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PropertyStagingImage implements Parcelable {

    /**
     * Integer rather than int, so a missing size stays null instead of becoming 0.
     */
    @SerializedName("height")
    @Expose
    @PropertyName("height")
    public Integer height;
    @SerializedName("width")
    @Expose
    @PropertyName("width")
    public Integer width;
    @SerializedName("url")
    @Expose
    @PropertyName("url")
    public String url;
    @SerializedName("videourl")
    @Expose
    @PropertyName("videourl")
    public String videourl;
    @SerializedName("videourl_thumb")
    @Expose
    @PropertyName("videourl_thumb")
    public String videourl_thumb;
    /**
     * Starts as false whether the object comes from the no-argument constructor or the
     * five-argument one, which does not set it.
     */
    @Exclude
    private boolean isSelected=false;


    /**
     * PropertyStaging's Parcel constructor passes this Creator to createTypedArrayList to rebuild
     * each list entry.
     */
    public static final Parcelable.Creator<PropertyStagingImage> CREATOR = new Parcelable.Creator<PropertyStagingImage>() {
        @Override
        public PropertyStagingImage createFromParcel(Parcel source) {
            return new PropertyStagingImage(source);
        }

        @Override
        public PropertyStagingImage[] newArray(int size) {
            return new PropertyStagingImage[size];
        }
    };

    public PropertyStagingImage() {
    }

    /**
     * Mirrors writeToParcel. For each size, a byte of 0 means null, and any other value means an
     * int follows. With height null and width 640, the stream holds 0, then 1 and 640, then the
     * three strings and the selection byte.
     */
    protected PropertyStagingImage(Parcel in) {
        if (in.readByte() == 0) {
            this.height = null;
        } else {
            this.height = in.readInt();
        }
        if (in.readByte() == 0) {
            this.width = null;
        } else {
            this.width = in.readInt();
        }
        this.url = in.readString();
        this.videourl = in.readString();
        this.videourl_thumb = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public PropertyStagingImage(Integer height, Integer width, String url, String videourl, String videourl_thumb) {
        this.height = height;
        this.width = width;
        this.url = url;
        this.videourl = videourl;
        this.videourl_thumb = videourl_thumb;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The presence byte must come before the int so the reader knows whether to read one;
        // writeInt alone cannot carry null.
        if (this.height == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.height);
        }
        if (this.width == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.width);
        }
        dest.writeString(this.url);
        dest.writeString(this.videourl);
        dest.writeString(this.videourl_thumb);
        // Stored as a byte, and the reader treats any nonzero value as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    @Override
    public String toString() {
        // Unlike PropertyStaging's toString, this one includes the UI-only selection flag.
        return "StagingImage{" +
                "height=" + height +
                ", width=" + width +
                ", url='" + url + '\'' +
                ", videourl='" + videourl + '\'' +
                ", videourl_thumb='" + videourl_thumb + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
