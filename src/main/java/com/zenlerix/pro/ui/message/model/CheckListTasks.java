/*
 * Checklist task with an image name, a title, subtasks and an optional translated title, read from
 * JSON through Gson annotations and passed between Android components as a Parcelable. Parcel
 * reading mirrors writing field for field, and subtasks are not part of the parcel.
 */
package com.zenlerix.pro.ui.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CheckListTasks implements Parcelable {

    @Expose
    @SerializedName("image_name")
    private String image_name;

    @Expose
    @SerializedName("subtasks")
    private List<SubTasks> subtasks;

    @Expose
    @SerializedName("title")
    private String title;

    private String translatedTitle = null;

    public CheckListTasks() {
    }

    /**
     * Reads in the exact order writeToParcel writes: image_name, title, translatedTitle. subtasks
     * stays null, which getSubtasks reports as an empty list.
     */
    protected CheckListTasks(Parcel in) {
        image_name = in.readString();
        title = in.readString();
        translatedTitle = in.readString();
    }

    public CheckListTasks(String image_name, List<SubTasks> subtasks, String title, String translatedTitle) {
        this.image_name = image_name;
        this.subtasks = subtasks;
        this.title = title;
        this.translatedTitle = translatedTitle;
    }

    public String getImage_name() {
        return image_name == null ? "" : image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public List<SubTasks> getSubtasks() {
        // A null list yields a new empty list on each call, so items added to it are not stored;
        // use setSubtasks to keep them.
        return subtasks == null ? new ArrayList<>() : subtasks;
    }

    public void setSubtasks(List<SubTasks> subtasks) {
        this.subtasks = subtasks;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTranslatedTitle() {
        return translatedTitle;
    }

    public void setTranslatedTitle(String translatedTitle) {
        this.translatedTitle = translatedTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image_name);
        dest.writeString(title);
        dest.writeString(translatedTitle);
    }

    public static final Creator<CheckListTasks> CREATOR = new Creator<CheckListTasks>() {
        @Override
        public CheckListTasks createFromParcel(Parcel in) {
            return new CheckListTasks(in);
        }

        @Override
        public CheckListTasks[] newArray(int size) {
            return new CheckListTasks[size];
        }
    };

    @Override
    public String toString() {
        // translatedTitle is left out of this text.
        return "CheckListTasks{" +
                "imageName='" + image_name + '\'' +
                ", subtasks=" + subtasks +
                ", title='" + title + '\'' +
                '}';
    }
}
