/*
 * Holds one record made of a description, a title, an update date, the user who added it and a
 * list of images. Gson and Firebase both map its fields by the annotated keys, Parcelable copies
 * it between Android components, and toMap builds a nested map of plain values. writeToParcel and
 * the Parcel constructor must handle the fields in the same order. position is kept out of
 * Firebase by @Exclude and left out of toMap, but it is still carried in the parcel.
 */
package com.zenlerix.pro.dto.propertystaging;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class PropertyStaging implements Parcelable {

    /**
     * The keys for description and title are capitalized, and the others are snake case. Each
     * annotation must match the stored key exactly, or the field is left null when the record is
     * read.
     */
    @SerializedName("Description")
    @Expose
    @PropertyName("Description")
    private String description;
    @SerializedName("Title")
    @Expose
    @PropertyName("Title")
    private String title;
    @SerializedName("date_updated")
    @Expose
    @PropertyName("date_updated")
    private String date_updated;
    @SerializedName("added_by")
    @Expose
    @PropertyName("added_by")
    private PropertyStagingAddedBy added_by;

    /**
     * This field is public and also reachable through getPropertyImages. It may be null: the
     * getter hides that, but toString and writeToParcel pass the null through as is.
     */
    @SerializedName("property_images")
    @Expose
    @PropertyName("property_images")
    public ArrayList<PropertyStagingImage> property_images;

    /**
     * Skipped by Firebase on both read and write, and absent from toMap, yet copied through the
     * parcel.
     */
    @Exclude
    private int position;

    /**
     * Rebuilds an instance through the protected Parcel constructor. newArray only allocates an
     * empty array of the given size.
     */
    public static final Parcelable.Creator<PropertyStaging> CREATOR = new Parcelable.Creator<PropertyStaging>() {
        @Override
        public PropertyStaging createFromParcel(Parcel source) {
            return new PropertyStaging(source);
        }

        @Override
        public PropertyStaging[] newArray(int size) {
            return new PropertyStaging[size];
        }
    };

    /**
     * Firebase needs this no-argument constructor to create the object before it sets fields by
     * key.
     */
    public PropertyStaging() {
    }

    public PropertyStaging(String description, String title, String date_updated, PropertyStagingAddedBy added_by, ArrayList<PropertyStagingImage> property_images, int position) {
        this.description = description;
        this.title = title;
        this.date_updated = date_updated;
        this.added_by = added_by;
        this.property_images = property_images;
        this.position = position;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, the nested added_by
     * parcelable, the typed image list, then position. Changing one side without the other shifts
     * every later field.
     */
    protected PropertyStaging(Parcel in) {
        this.description = in.readString();
        this.title = in.readString();
        this.date_updated = in.readString();
        // The class loader lets readParcelable find the nested type's Creator.
        this.added_by = in.readParcelable(PropertyStagingAddedBy.class.getClassLoader());
        this.property_images = in.createTypedArrayList(PropertyStagingImage.CREATOR);
        this.position = in.readInt();
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate_updated() {
        return date_updated;
    }

    public void setDate_updated(String date_updated) {
        this.date_updated = date_updated;
    }

    public PropertyStagingAddedBy getAdded_by() {
        return added_by;
    }

    public void setAdded_by(PropertyStagingAddedBy added_by) {
        this.added_by = added_by;
    }

    /**
     * When the field is null, this returns a new empty list without storing it. Items added to
     * that returned list are lost, so set a list first if you need to append.
     */
    public ArrayList<PropertyStagingImage> getPropertyImages() {
        return property_images==null?new ArrayList<>():property_images;
    }

    public void setPropertyImages(ArrayList<PropertyStagingImage> property_images) {
        this.property_images = property_images;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        // Labelled StagingInfo, and position is omitted.
        return "StagingInfo{" +
                "description='" + description + '\'' +
                ", Title='" + title + '\'' +
                ", date_updated='" + date_updated + '\'' +
                ", added_by=" + added_by +
                ", property_images=" + property_images +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.date_updated);
        // writeParcelable also records the class name, which readParcelable uses to locate the
        // Creator.
        dest.writeParcelable(this.added_by, flags);
        dest.writeTypedList(this.property_images);
        dest.writeInt(this.position);
    }

    /**
     * Builds a nested map whose top-level keys match the annotated names. added_by becomes a
     * four-key map, and each image becomes a five-key map inside a list. isSelected and position
     * are not included. A null image list comes out as an empty list, because the loop reads
     * through getPropertyImages.
     */
    public HashMap<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("Description", getDescription());
        result.put("Title",getTitle());
        result.put("date_updated",getDate_updated());

        HashMap AddedByResult= new HashMap<>();
        AddedByResult.put("firstName", added_by.getFirstName());
        AddedByResult.put("lastName", added_by.getLastName());
        AddedByResult.put("profilepicurl", added_by.getProfilepicurl());
        AddedByResult.put("uid", added_by.getUid());
        result.put("added_by",AddedByResult);


        ArrayList<Object> imageArrayList= new ArrayList<>();
        // Two images give a list of two maps, each holding height, url, width, videourl and
        // videourl_thumb, with values copied as is, nulls included.
        for (PropertyStagingImage imageInfo: getPropertyImages()){
            HashMap<String, Object> resultIn = new HashMap<>();
            resultIn.put("height", imageInfo.getHeight());
            resultIn.put("url", imageInfo.getUrl());
            resultIn.put("width", imageInfo.getWidth());
            resultIn.put("videourl", imageInfo.getVideourl());
            resultIn.put("videourl_thumb", imageInfo.getVideourl_thumb());
            imageArrayList.add(resultIn);
        }
        result.put("property_images",imageArrayList);
        return result;
    }
}
