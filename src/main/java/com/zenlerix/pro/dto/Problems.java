/*
 * Describes one reported problem: a title, a description, a resolved flag, a creation time string,
 * a cleaner info object and a list of ProblemImages, plus a local originalPosition. The stored
 * fields use capitalized keys that match in Gson and Firebase. toMap builds a nested map by
 * calling toMap on the cleaner info and on each image. In the Parcel layout, the cleaner info is
 * nested as a Parcelable and the images as a typed list, read back through ProblemImages.CREATOR.
 */
package com.zenlerix.pro.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Problems implements Parcelable {
    /**
     * Has no Expose or PropertyName annotation; it goes through the Parcel but not into toMap or
     * toString.
     */
    private Integer originalPosition = 0;
    @Expose
    @SerializedName("Title")
    @PropertyName("Title")
    private String Title;
    @Expose
    @SerializedName("Description")
    @PropertyName("Description")
    private String Description;
    @Expose
    @SerializedName("is_resolved")
    @PropertyName("is_resolved")
    private Boolean is_resolved;
    @Expose
    @SerializedName("Creation_time")
    @PropertyName("Creation_time")
    private String Creation_time;
    @Expose
    @SerializedName("Cleaner_info")
    @PropertyName("Cleaner_info")
    private PCleanerInfo Cleaner_info;
    @Expose
    @SerializedName("Problem_images")
    @PropertyName("Problem_images")
    private List<ProblemImages> Problem_images;

    public Problems() {
    }

    protected Problems(Parcel in) {
        Title = in.readString();
        Description = in.readString();
        byte tmpIs_resolved = in.readByte();
        // The resolved flag uses a three-state byte: 0 is null, 1 is true and any other value is
        // false.
        is_resolved = tmpIs_resolved == 0 ? null : tmpIs_resolved == 1;
        Creation_time = in.readString();
        Cleaner_info = in.readParcelable(PCleanerInfo.class.getClassLoader());
        // Must stay right after the cleaner info, matching writeToParcel; a null list written by
        // writeTypedList comes back as null.
        Problem_images = in.createTypedArrayList(ProblemImages.CREATOR);
        if (in.readByte() == 0) {
            originalPosition = null;
        } else {
            originalPosition = in.readInt();
        }
    }

    /**
     * originalPosition is stored as passed, so a null argument makes getOriginalPosition report
     * -1.
     */
    public Problems(String title, String description, Boolean is_resolved, String creation_time, PCleanerInfo cleaner_info, List<ProblemImages> problem_images, Integer originalPosition) {
        this.originalPosition = 0;
        Title = title;
        Description = description;
        this.is_resolved = is_resolved;
        Creation_time = creation_time;
        Cleaner_info = cleaner_info;
        Problem_images = problem_images;
        this.originalPosition = originalPosition;
    }

    public static final Creator<Problems> CREATOR = new Creator<Problems>() {
        @Override
        public Problems createFromParcel(Parcel in) {
            return new Problems(in);
        }

        @Override
        public Problems[] newArray(int size) {
            return new Problems[size];
        }
    };

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    /**
     * Writes false into the field itself when it is null, so after one call writeToParcel sends 2
     * rather than 0 for it.
     */
    public Boolean getIs_resolved() {
        if (is_resolved == null) {
            is_resolved = false;
        }
        return is_resolved;
    }

    public void setIs_resolved(Boolean is_resolved) {
        this.is_resolved = is_resolved;
    }

    public String getCreation_time() {
        return Creation_time;
    }

    public void setCreation_time(String creation_time) {
        Creation_time = creation_time;
    }

    public PCleanerInfo getCleaner_info() {
        return Cleaner_info;
    }

    public void setCleaner_info(PCleanerInfo cleaner_info) {
        Cleaner_info = cleaner_info;
    }

    /**
     * Creates and stores an empty list when none is set, so images added to the returned list stay
     * on this object.
     */
    public List<ProblemImages> getProblem_images() {
        if (Problem_images == null) {
            Problem_images = new ArrayList<>();
        }
        return Problem_images;
    }

    public void setProblem_images(List<ProblemImages> problem_images) {
        Problem_images = problem_images;
    }

    /**
     * Reports -1 for a null position; a plain 0 comes from the field default.
     */
    public Integer getOriginalPosition() {
        return originalPosition == null ? -1 : originalPosition;
    }

    public void setOriginalPosition(Integer originalPosition) {
        this.originalPosition = originalPosition;
    }

    @Override
    public String toString() {
        // Leaves out originalPosition, and each image prints through its own toString.
        return "Problems{" +
                "Title='" + Title + '\'' +
                ", Description='" + Description + '\'' +
                ", is_resolved=" + is_resolved +
                ", Creation_time='" + Creation_time + '\'' +
                ", Cleaner_info=" + Cleaner_info +
                ", Problem_images=" + Problem_images +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Title);
        parcel.writeString(Description);
        parcel.writeByte((byte) (is_resolved == null ? 0 : is_resolved ? 1 : 2));
        parcel.writeString(Creation_time);
        parcel.writeParcelable(Cleaner_info, i);
        parcel.writeTypedList(Problem_images);
        // Writes a presence byte and then the int: position 3 writes 1 then 3, while null writes 0
        // alone.
        if (originalPosition == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeInt(originalPosition);
        }
    }

    /**
     * Reads through the getters, so a null resolved flag goes in as false and a missing image list
     * goes in as an empty list. Cleaner_info is added only when set, as the map PCleanerInfo.toMap
     * returns. Title, Description and Creation_time go in even when null. Example: two images give
     * a Problem_images list of two maps, each built by ProblemImages.toMap.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> map = new HashMap<String, Object>();

        map.put("Title", getTitle());
        map.put("Description", getDescription());
        map.put("is_resolved", getIs_resolved());
        map.put("Creation_time", getCreation_time());

        PCleanerInfo info = getCleaner_info();
        if (info != null) {
            map.put("Cleaner_info", info.toMap());
        }

        List<ProblemImages> nestedList = getProblem_images();
        if (nestedList != null) {
            List<HashMap<String, Object>> nestedMapList = new ArrayList<>();

            for (ProblemImages problemImages : nestedList) {
                nestedMapList.add(problemImages.toMap());
            }
            map.put("Problem_images", nestedMapList);
        }

        return map;
    }
}
