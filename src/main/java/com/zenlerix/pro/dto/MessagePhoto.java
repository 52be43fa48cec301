/*
 * Describes one message image by URL, pixel height and width plus a selection flag, and passes
 * between Android components as a Parcel. writeToParcel and the Parcel constructor must keep the
 * same field order, because a Parcel stores values without names.
 */
package com.zenlerix.pro.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessagePhoto implements Parcelable {

    @Expose
    @SerializedName("imageurl")
    private String imageurl;
    @Expose
    @SerializedName("height")
    private int height;
    @Expose
    @SerializedName("width")
    private int width;
    /**
     * Has no Expose annotation, so Gson set to honour only Expose leaves it out of JSON, yet it
     * still travels through the Parcel.
     */
    private boolean isSelected;

    public MessagePhoto() {
    }

    public MessagePhoto(String imageurl, int height, int width, boolean isSelected) {
        this.imageurl = imageurl;
        this.height = height;
        this.width = width;
        this.isSelected = isSelected;
    }

    protected MessagePhoto(Parcel in) {
        imageurl = in.readString();
        height = in.readInt();
        width = in.readInt();
        // The flag occupies one byte, and any nonzero value reads back as true.
        isSelected = in.readByte() != 0;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public static final Creator<MessagePhoto> CREATOR = new Creator<MessagePhoto>() {
        @Override
        public MessagePhoto createFromParcel(Parcel in) {
            return new MessagePhoto(in);
        }

        @Override
        public MessagePhoto[] newArray(int size) {
            return new MessagePhoto[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only a string, ints and a byte are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imageurl);
        parcel.writeInt(height);
        parcel.writeInt(width);
        parcel.writeByte((byte) (isSelected ? 1 : 0));
    }
}
