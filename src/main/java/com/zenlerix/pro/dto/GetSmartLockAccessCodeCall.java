package com.zenlerix.pro.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of property-lock/get-device-access-code. data lists the codes for one device; the
 * screen shows only the first.
 */
public class GetSmartLockAccessCodeCall {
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
        private String code;

        public String getCode() {
            return code;
        }
    }
}
