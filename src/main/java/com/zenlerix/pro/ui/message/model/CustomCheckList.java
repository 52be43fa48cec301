/*
 * Custom checklist with an ID, a default flag, a title, a type and its tasks, filled from JSON via
 * Gson annotations and passed through Android parcels. The parcel carries id, the default flag,
 * title and type, in that order, with null-aware encodings for the two boxed fields. Tasks are not
 * parcelled, so getTasks on a recreated instance gives an empty list.
 */
package com.zenlerix.pro.ui.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomCheckList implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("is_default")
    private Boolean is_default;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("tasks")
    private List<CheckListTasks> tasks;

    public CustomCheckList() {
    }

    public CustomCheckList(Integer id, Boolean is_default, String title, String type, List<CheckListTasks> tasks) {
        this.id = id;
        this.is_default = is_default;
        this.title = title;
        this.type = type;
        this.tasks = tasks;
    }

    /**
     * A leading byte of 0 means id was null; 1 means an int follows. The default flag is one
     * tri-state byte: 0 null, 1 true, anything else false. For example, false is written as 2 and
     * read back as false, because 2 is neither 0 nor 1.
     */
    protected CustomCheckList(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        byte tmpIs_default = in.readByte();
        is_default = tmpIs_default == 0 ? null : tmpIs_default == 1;
        title = in.readString();
        type = in.readString();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Boolean getDefault() {
        return is_default;
    }

    public void setDefault(Boolean aDefault) {
        is_default = aDefault;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<CheckListTasks> getTasks() {
        // A null list gives a fresh empty list per call, so changes to it are lost unless passed
        // to setTasks.
        return tasks == null ? new ArrayList<>() : tasks;
    }

    public void setTasks(List<CheckListTasks> tasks) {
        this.tasks = tasks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        // Must stay in step with the parcel constructor's decoding; changing the order or codes on
        // either side shifts or corrupts every following field.
        dest.writeByte((byte) (is_default == null ? 0 : is_default ? 1 : 2));
        dest.writeString(title);
        dest.writeString(type);
    }

    public static final Creator<CustomCheckList> CREATOR = new Creator<CustomCheckList>() {
        @Override
        public CustomCheckList createFromParcel(Parcel in) {
            return new CustomCheckList(in);
        }

        @Override
        public CustomCheckList[] newArray(int size) {
            return new CustomCheckList[size];
        }
    };

    @Override
    public String toString() {
        return "CustomCheckList{" +
                "id=" + id +
                ", isDefault=" + is_default +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", tasks=" + tasks +
                '}';
    }

}
