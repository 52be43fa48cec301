/*
 * Photo or video entry with remote URLs, a size and a creation date, plus local-only state: a URI
 * waiting for upload, a position in a main list, and before and selected flags. JSON mapping
 * covers the remote fields through Gson annotations. All ten fields, including the local ones, go
 * through the parcel in one fixed order that the parcel constructor reads back.
 */
package com.zenlerix.pro.ui.message.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Photos implements Parcelable {

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("videourl")
    private String videourl;

    @Expose
    @SerializedName("videourl_thumb")
    private String videourl_thumb;

    /**
     * Primitive int, so a JSON object without height or width leaves 0 rather than null.
     */
    @Expose
    @SerializedName("height")
    private int height;

    @Expose
    @SerializedName("width")
    private int width;

    @Expose
    @SerializedName("creation_date")
    private String creation_date;

    @Exclude
    private Uri uriToUpload;

    @Exclude
    private int mainListPosition;

    /**
     * These defaults apply only through the no-argument constructor, which Gson also uses: such an
     * instance starts as a before photo and unselected, while the other constructors overwrite
     * both.
     */
    @Exclude
    private boolean isBeforePhoto = true;

    @Exclude
    private boolean isSelected = false;

    public Photos() {
    }

    public Photos(String url, String videourl, String videourl_thumb, int height, int width,
                  String creation_date, Uri uriToUpload, int mainListPosition, boolean isBeforePhoto, boolean isSelected) {
        this.url = url;
        this.videourl = videourl;
        this.videourl_thumb = videourl_thumb;
        this.height = height;
        this.width = width;
        this.creation_date = creation_date;
        this.uriToUpload = uriToUpload;
        this.mainListPosition = mainListPosition;
        this.isBeforePhoto = isBeforePhoto;
        this.isSelected = isSelected;
    }

    protected Photos(Parcel in) {
        url = in.readString();
        videourl = in.readString();
        videourl_thumb = in.readString();
        height = in.readInt();
        width = in.readInt();
        creation_date = in.readString();
        // Uri's class loader rebuilds the parcelled Uri; a null Uri was written as null and reads
        // back as null.
        uriToUpload = in.readParcelable(Uri.class.getClassLoader());
        mainListPosition = in.readInt();
        // Booleans travel as one byte each, written as 1 or 0; any non-zero byte reads as true.
        isBeforePhoto = in.readByte() != 0;
        isSelected = in.readByte() != 0;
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

    /**
     * Static accessor returning the same CREATOR instance declared below.
     */
    public static Creator<Photos> getCREATOR() {
        return CREATOR;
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

    public Uri getUriToUpload() {
        return uriToUpload;
    }

    public void setUriToUpload(Uri uriToUpload) {
        this.uriToUpload = uriToUpload;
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

    public String getCreation_date() {
        return creation_date;
    }

    public void setCreation_date(String creation_date) {
        this.creation_date = creation_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(videourl);
        dest.writeString(videourl_thumb);
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeString(creation_date);
        // Written between creation_date and mainListPosition; the parcel constructor reads in this
        // same order, or every later field would shift.
        dest.writeParcelable(uriToUpload, flags);
        dest.writeInt(mainListPosition);
        dest.writeByte((byte) (isBeforePhoto ? 1 : 0));
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Creator<Photos> CREATOR = new Creator<Photos>() {
        @Override
        public Photos createFromParcel(Parcel in) {
            return new Photos(in);
        }

        @Override
        public Photos[] newArray(int size) {
            return new Photos[size];
        }
    };

    @Override
    public String toString() {
        // Lists all ten fields, including the local-only ones.
        return "Photos{" +
                "url='" + url + '\'' +
                ", videourl='" + videourl + '\'' +
                ", videourl_thumb='" + videourl_thumb + '\'' +
                ", height=" + height +
                ", width=" + width +
                ", creation_date='" + creation_date + '\'' +
                ", uriToUpload='" + uriToUpload + '\'' +
                ", mainListPosition=" + mainListPosition +
                ", isBeforePhoto=" + isBeforePhoto +
                ", isSelected=" + isSelected +
                '}';
    }
}
