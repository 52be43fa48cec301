package com.zenlerix.pro.dto;

import android.os.Parcel;

import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenlerix.pro.dto.propertystaging.PropertyStagingAddedBy;

import java.util.HashMap;

/**
 * The cleaner who reported a problem: the staging author's name and picture plus the cleaner's
 * numeric id, which ProblemsAdapter compares with the signed-in user. toMap writes the same keys
 * Gson and Firebase use.
 */
public class PCleanerInfo extends PropertyStagingAddedBy {

    @SerializedName("id")
    @Expose
    @PropertyName("id")
    private Long id;

    public static final Creator<PCleanerInfo> CREATOR = new Creator<PCleanerInfo>() {
        @Override
        public PCleanerInfo createFromParcel(Parcel source) {
            return new PCleanerInfo(source);
        }

        @Override
        public PCleanerInfo[] newArray(int size) {
            return new PCleanerInfo[size];
        }
    };

    public PCleanerInfo() {
    }

    /**
     * The parent's strings come first, then the id behind its presence byte.
     */
    protected PCleanerInfo(Parcel in) {
        super(in);
        id = in.readByte() == 0 ? null : in.readLong();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
    }

    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", getId());
        map.put("firstName", getFirstName());
        map.put("lastName", getLastName());
        map.put("profilepicurl", getProfilepicurl());
        return map;
    }
}
