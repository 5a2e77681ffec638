/*
 * Plain mutable data holder; enabled and visible default to false, and other fields to zero or
 * null.
 */
package me.picbox.view;

public class StatusInfo {

    public String title;
    public String url;
    public int count;
    public boolean enabled = false;
    public boolean visible = false;
    public long duration;
    public long startTime;
    public long endTime;
}
