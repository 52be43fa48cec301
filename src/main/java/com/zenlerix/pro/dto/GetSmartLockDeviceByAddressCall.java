package com.zenlerix.pro.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of property-lock/get-connected-devices: the smart locks connected to one address.
 */
public class GetSmartLockDeviceByAddressCall {
    public int status;
    public String message;
    public List<Data> data;

    /**
     * A missing list reads as empty, so the screen shows its no-data state instead of failing.
     */
    public List<Data> getData() {
        return data == null ? new ArrayList<>() : data;
    }

    public static class Data {
        private Long id;
        private String displayName;
        /**
         * Flipped locally after a successful lock-unlock-device call, so the row redraws without
         * reloading the list.
         */
        private boolean isLocked;

        public Long getId() {
            return id;
        }

        public String getDisplayName() {
            return displayName;
        }

        public boolean isLocked() {
            return isLocked;
        }

        public void setLocked(boolean locked) {
            isLocked = locked;
        }
    }
}
