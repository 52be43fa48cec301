/*
 * Plain holder that pairs a time string with a separate prefix string; both start null and are
 * read or written only through the accessors.
 */
package com.zenlerix.pro.ui.message.model;

public class SelectTimeBean {
    private String time;
    private String timePrefix;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimePrefix() {
        return timePrefix;
    }

    public void setTimePrefix(String timePrefix) {
        this.timePrefix = timePrefix;
    }
}
