/*
 * Formats the current moment with the pattern dd MMM yyyy, hh:mm a, using English month names and
 * a 12-hour clock. getTime uses the device's default time zone and getTimeGMT uses GMT. Each call
 * creates its own formatter.
 */
package com.zenlerix.pro.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {

    public static String getTime() {
        SimpleDateFormat dateFormatGmt = new SimpleDateFormat("dd MMM yyyy, hh:mm a",
                Locale.ENGLISH);
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone(TimeZone
                .getDefault().getID()));
        return dateFormatGmt.format(new Date());
    }

    public static String getTimeGMT() {
        SimpleDateFormat dateFormatGmt = new SimpleDateFormat("dd MMM yyyy, hh:mm a",
                Locale.ENGLISH);
        dateFormatGmt.setTimeZone(TimeZone
                .getTimeZone("GMT"));
        return dateFormatGmt.format(new Date());
    }
}
