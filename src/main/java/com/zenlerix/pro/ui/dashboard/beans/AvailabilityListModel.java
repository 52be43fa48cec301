package com.zenlerix.pro.ui.dashboard.beans;

import com.zenlerix.pro.ui.schedule.model.Avaibility;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of getAvailabilityList: one Datum per week day with that day's time slots.
 */
public class AvailabilityListModel {
    private int status;
    private String message;
    private List<Datum> data;

    /**
     * A missing list reads as empty.
     */
    public List<Datum> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class Datum {
        private String weekDayName;
        private boolean isOffDay;
        /**
         * The key keeps the server's spelling.
         */
        private List<Avaibility> avaibilities;

        public boolean getIsOffDay() {
            return isOffDay;
        }

        public void setIsOffDay(boolean isOffDay) {
            this.isOffDay = isOffDay;
        }

        public String getWeekDayName() {
            return weekDayName;
        }

        /**
         * The stored list itself, so slots the screen adds or removes stay on this day. A missing
         * list is replaced by an empty one that is kept.
         */
        public List<Avaibility> getAvaibilities() {
            if (avaibilities == null) {
                avaibilities = new ArrayList<>();
            }
            return avaibilities;
        }
    }
}
