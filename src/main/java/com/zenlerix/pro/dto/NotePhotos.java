/*
 * Describes one note photo or video: an image URL, dimensions, and a video URL and thumbnail. It
 * also holds local state: an upload path, a position in a main list, a before flag and a selection
 * flag. Gson Expose marks the first five fields for JSON, and Firebase Exclude marks the last
 * four, yet all nine travel through the Parcel. The Parcel constructor reads in exactly the order
 * writeToParcel writes, so any new field must go in the same place in both.
 */
package com.zenlerix.pro.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotePhotos implements Parcelable {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("height")
    private int height;
    @Expose
    @SerializedName("width")
    private int width;
    @Expose
    @SerializedName("videourl_thumb")
    private String videourl_thumb;
    @Expose
    @SerializedName("videourl")
    private String videourl;
    @Exclude
    private String urlToUpload;
    /**
     * Defaults to 0 like any int field, and 0 is also a valid first position, so a 0 alone does
     * not show that the value was set.
     */
    @Exclude
    private int mainListPosition;
    /**
     * Defaults to true, so a photo built with the no-argument constructor counts as a before photo
     * until setBeforePhoto(false) is called.
     */
    @Exclude
    private boolean isBeforePhoto = true;
    @Exclude
    private boolean isSelected = false;

    public NotePhotos() {
    }

    protected NotePhotos(Parcel in) {
        url = in.readString();
        height = in.readInt();
        width = in.readInt();
        videourl_thumb = in.readString();
        videourl = in.readString();
        urlToUpload = in.readString();
        mainListPosition = in.readInt();
        // Each boolean takes one byte with nonzero meaning true, mirroring the last two writes in
        // writeToParcel.
        isBeforePhoto = in.readByte() != 0;
        isSelected = in.readByte() != 0;
    }

    /**
     * Sets all nine fields directly, so the true default for the before flag applies only to the
     * no-argument constructor.
     */
    public NotePhotos(String url, int height, int width, String videourl_thumb, String videourl, String urlToUpload, int mainListPosition, boolean isBeforePhoto, boolean isSelected) {
        this.url = url;
        this.height = height;
        this.width = width;
        this.videourl_thumb = videourl_thumb;
        this.videourl = videourl;
        this.urlToUpload = urlToUpload;
        this.mainListPosition = mainListPosition;
        this.isBeforePhoto = isBeforePhoto;
        this.isSelected = isSelected;
    }

    public static final Creator<NotePhotos> CREATOR = new Creator<NotePhotos>() {
        @Override
        public NotePhotos createFromParcel(Parcel in) {
            return new NotePhotos(in);
        }

        @Override
        public NotePhotos[] newArray(int size) {
            return new NotePhotos[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getVideourl_thumb() {
        return videourl_thumb;
    }

    public void setVideourl_thumb(String videourl_thumb) {
        this.videourl_thumb = videourl_thumb;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getUrlToUpload() {
        return urlToUpload;
    }

    public void setUrlToUpload(String urlToUpload) {
        this.urlToUpload = urlToUpload;
    }

    public int getMainListPosition() {
        return mainListPosition;
    }

    public void setMainListPosition(int mainListPosition) {
        this.mainListPosition = mainListPosition;
    }

    public boolean isBeforePhoto() {
        return isBeforePhoto;
    }

    public void setBeforePhoto(boolean beforePhoto) {
        isBeforePhoto = beforePhoto;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeInt(height);
        parcel.writeInt(width);
        parcel.writeString(videourl_thumb);
        parcel.writeString(videourl);
        parcel.writeString(urlToUpload);
        parcel.writeInt(mainListPosition);
        parcel.writeByte((byte) (isBeforePhoto ? 1 : 0));
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 since only strings, ints and bytes are written, with no file descriptors.
        return 0;
    }
}
