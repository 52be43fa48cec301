/*
 * Describes one sub-task with its text, its completion and photo-request flags, two photo lists
 * and a locally held translation, and can be passed between Android components as a Parcelable.
 * Gson fills the annotated fields from JSON, while the Parcel constructor and writeToParcel must
 * read and write the same six values in the same order. The getters replace nulls with defaults,
 * so callers see empty text, false or an empty list instead of null.
 */
package com.zenlerix.pro.ui.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubTasks implements Parcelable {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it simply delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<SubTasks> CREATOR = new Parcelable.Creator<SubTasks>() {
        @Override
        public SubTasks createFromParcel(Parcel source) {
            return new SubTasks(source);
        }

        @Override
        public SubTasks[] newArray(int size) {
            return new SubTasks[size];
        }
    };
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("task_completed")
    @Expose
    private Boolean task_completed;
    @Expose
    @SerializedName("flag_request_photos")
    private Boolean flag_request_photos;
    @Expose
    @SerializedName("photos")
    private ArrayList<String> photos;
    @Expose
    @SerializedName("cleaner_photos")
    private ArrayList<String> cleaner_photos;
    /**
     * translatedDescription has no Gson annotations, so a Gson that keeps only exposed fields
     * skips it; it is set locally and still travels through the parcel.
     */
    private String translatedDescription;

    public SubTasks() {

    }

    public SubTasks(String description, Boolean task_completed, Boolean flag_request_photos, ArrayList<String> photos, ArrayList<String> cleaner_photos, String translatedDescription) {
        this.description = description;
        this.task_completed = task_completed;
        this.flag_request_photos = flag_request_photos;
        this.photos = photos;
        this.cleaner_photos = cleaner_photos;
        this.translatedDescription = translatedDescription;
    }

    protected SubTasks(Parcel in) {
        this.description = in.readString();
        int tmpTask_completed = in.readByte();
        // Decodes the three-state byte written by writeToParcel: 0 gives null, 1 gives true, and 2
        // or any other value gives false.
        this.task_completed = tmpTask_completed == 0 ? null : tmpTask_completed == 1;
        int tmpFlag_request_photos = in.readByte();
        this.flag_request_photos = tmpFlag_request_photos == 0 ? null : tmpFlag_request_photos == 1;
        this.photos = in.createStringArrayList();
        this.cleaner_photos = in.createStringArrayList();
        this.translatedDescription=in.readString();
    }

    public String getDescription() {
        return description != null ? description : "";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getTask_completed() {
        return task_completed != null ? task_completed : false;
    }

    public void setTask_completed(Boolean task_completed) {
        this.task_completed = task_completed;
    }

    public Boolean getFlag_request_photos() {
        return flag_request_photos != null ? flag_request_photos : false;
    }

    public void setFlag_request_photos(Boolean flag_request_photos) {
        this.flag_request_photos = flag_request_photos;
    }

    public ArrayList<String> getPhotos() {
        // A null list yields a fresh empty list on each call, so items added to it are lost; use
        // setPhotos to store a list.
        return photos != null ? photos : new ArrayList<>();
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public ArrayList<String> getCleaner_photos() {
        return cleaner_photos != null ? cleaner_photos : new ArrayList<>();
    }

    public void setCleaner_photos(ArrayList<String> cleaner_photos) {
        this.cleaner_photos = cleaner_photos;
    }

    public String getTranslatedDescription() {
        return translatedDescription;
    }

    public void setTranslatedDescription(String translatedDescription) {
        this.translatedDescription = translatedDescription;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        // Each Boolean is packed into one byte so that null stays distinct: null writes 0, true
        // writes 1 and false writes 2. For example, task_completed false writes 2 and reads back
        // as false.
        dest.writeByte(this.task_completed == null ? (byte)0 : this.task_completed ? (byte)1 : (byte)2);
        dest.writeByte(this.flag_request_photos == null ? (byte)0 : this.flag_request_photos ? (byte)1 : (byte)2);
        dest.writeStringList(this.photos);
        dest.writeStringList(this.cleaner_photos);
        dest.writeString(this.translatedDescription);
    }
}
