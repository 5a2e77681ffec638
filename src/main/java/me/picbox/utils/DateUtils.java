/*
 * Converts between Date and the backend's ISO text, building a fresh UTC formatter on each call.
 */
package me.picbox.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates as the backend writes them: ISO 8601 in UTC, e.g. "2016-03-01T08:30:00.000Z".
 */
public class DateUtils {

    public static final String ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * SimpleDateFormat is not thread-safe, hence one per call. Locale.US keeps the digits ASCII,
     * and UTC makes the literal Z true.
     */
    private static SimpleDateFormat newFormat() {
        SimpleDateFormat format = new SimpleDateFormat(ISO_FORMAT, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static Date parse(String date) throws ParseException {
        return newFormat().parse(date);
    }

    public static String format(Date date) {
        return newFormat().format(date);
    }
}
