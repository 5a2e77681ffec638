/*
 * Base for serializable model objects, holding an object id and a creation timestamp string that
 * createdAt(String) reformats using DateUtils.parse and SimpleDateFormat.
 */
package me.picbox.social.model;

import android.annotation.SuppressLint;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.picbox.utils.DateUtils;

public class BaseObject implements Serializable {

    private static final long serialVersionUID = 1L;
    public String objectId;
    public String createdAt;

    @SuppressLint("SimpleDateFormat")
    public String createdAt(String format) {
        // Stays empty if parsing or formatting throws, because the catch below discards the
        // exception.
        String time = "";
        try {
            Date date = DateUtils.parse(createdAt);
            time = new SimpleDateFormat(format).format(date);
        } catch (Exception e) {
        }
        return time;
    }
}
