/*
 * Pairs one PropertyInfo with its list of Problems for Firebase, Gson and Parcel transport, and
 * flattens both into nested maps. For parcelling, the PropertyInfo is written as a nested
 * Parcelable and the problems as a typed list, and the Parcel constructor reads them back in the
 * same order. getProblems creates the list on first access. getUnresolvedProblemsCount and toMap
 * read the field directly and treat a null list as empty.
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

/**
 * Property Info Model. Contains property info fields and list of {@link Problems}.
 */
public class PropertyProblemsDTO implements Parcelable{

    /**
     * The keys property_info and problems are used by Firebase, Gson and toMap alike, so renaming
     * one means changing all three places.
     */
    @PropertyName("property_info")
    @SerializedName("property_info")
    @Expose
    private PropertyInfo property_info;
    @PropertyName("problems")
    @SerializedName("problems")
    @Expose
    private List<Problems> problems;

    /**
     * No-argument constructor for Firebase; both fields start as null.
     */
    public PropertyProblemsDTO() {
    }

    protected PropertyProblemsDTO(Parcel in) {
        // The class loader lets readParcelable find PropertyInfo's CREATOR from the class name
        // that writeParcelable stored; a null property_info comes back as null.
        property_info = in.readParcelable(PropertyInfo.class.getClassLoader());
        // A null problems list was written as a length of -1 and reads back as null, not as an
        // empty list.
        problems = in.createTypedArrayList(Problems.CREATOR);
    }

    public PropertyInfo getProperty_info() {
        return property_info;
    }

    public void setProperty_info(PropertyInfo property_info) {
        this.property_info = property_info;
    }

    public List<Problems> getProblems() {
        // Replaces a null list with a new empty ArrayList and keeps it, so items a caller adds to
        // the returned list stay on this object.
        if (problems == null) {
            problems = new ArrayList<>();
        }
        return problems;
    }

    public void setProblems(List<Problems> problems) {
        this.problems = problems;
    }

    public Integer getUnresolvedProblemsCount() {
        // Counts non-null problems whose getIs_resolved returns false. For example, a list holding
        // one resolved problem, one unresolved problem and one null entry gives 1. A null list
        // gives 0 and, unlike getProblems, creates no list.
        Integer tempCount = 0;
        if (problems != null) {
            for (Problems problem : problems) {
                if (problem != null && !problem.getIs_resolved()) {
                    tempCount++;
                }
            }
        }
        return tempCount;
    }

    @Override
    public String toString(){
        return "PropertyProblemsDTO{"+
                "property_info="+property_info+
                ", problems="+problems+
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: property info first, then the list.
        dest.writeParcelable(property_info, flags);
        dest.writeTypedList(problems);
    }

    public static final Creator<PropertyProblemsDTO> CREATOR = new Creator<PropertyProblemsDTO>() {
        @Override
        public PropertyProblemsDTO createFromParcel(Parcel in) {
            return new PropertyProblemsDTO(in);
        }

        @Override
        public PropertyProblemsDTO[] newArray(int size) {
            return new PropertyProblemsDTO[size];
        }
    };

    /**
     * Get Map of the property info and its problems.
     *
     * @return Map.
     */
    public HashMap<String, Object> toMap() {
        // Requires property_info to be set, because each getter is called on it directly. The
        // result has two keys. property_info holds a map of all 28 values under the same keys as
        // the annotations, null values included, and problems holds one map per entry, taken from
        // Problems.toMap.
        HashMap<String, Object> result = new HashMap<>();

        HashMap<String, Object> property_info_map = new HashMap<>();
        property_info_map.put("apt", property_info.getApt());
        property_info_map.put("autoBooking", property_info.getAutoBooking());
        property_info_map.put("bathroomCount", property_info.getBathroomCount());
        property_info_map.put("city", property_info.getCity());
        property_info_map.put("country", property_info.getCountry());
        property_info_map.put("createdDate", property_info.getCreatedDate());
        property_info_map.put("currency", property_info.getCurrency());
        property_info_map.put("currencySymbol", property_info.getCurrencySymbol());
        property_info_map.put("deleted", property_info.getDeleted());
        property_info_map.put("extraSupplies", property_info.getExtraSupplies());
        property_info_map.put("garbage", property_info.getGarbage());
        property_info_map.put("id", property_info.getId());
        property_info_map.put("isActive", property_info.getActive());
        property_info_map.put("latitude", property_info.getLatitude());
        property_info_map.put("laundry", property_info.getLaundry());
        property_info_map.put("longitude", property_info.getLongitude());
        property_info_map.put("myvrPropertyKey", property_info.getMyvrPropertyKey());
        property_info_map.put("pets", property_info.getPets());
        property_info_map.put("pmsLogoUrl", property_info.getPmsLogoUrl());
        property_info_map.put("roomCount", property_info.getRoomCount());
        property_info_map.put("state", property_info.getState());
        property_info_map.put("street", property_info.getStreet());
        property_info_map.put("totalHours", property_info.getTotalHours());
        property_info_map.put("type", property_info.getType());
        property_info_map.put("userId", property_info.getUserId());
        property_info_map.put("wifiName", property_info.getWifiName());
        property_info_map.put("wifiPassword", property_info.getWifiPassword());
        property_info_map.put("zipCode", property_info.getZipCode());

        List<Object> problems_maps_list = new ArrayList<>();
        // A null problems list still yields an empty list under problems. Each entry must be
        // non-null, since toMap is called on it.
        if(problems != null){
            for(Problems problem : problems){
                problems_maps_list.add(problem.toMap());
            }
        }

        result.put("property_info", property_info_map);
        result.put("problems", problems_maps_list);

        return result;
    }
}
