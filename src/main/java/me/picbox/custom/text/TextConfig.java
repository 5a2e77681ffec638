/*
 * Gson model of saved text edits under one-letter JSON keys: the display height, image adjustments
 * and text elements. fromJson and toJson swallow failures and return null, logging only when
 * AppConfig.DebugFlags is set.
 */
package me.picbox.custom.text;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.picbox.AppConfig;

public class TextConfig {

    /**
     * Height the items were laid out at; loadText scales them by the target height divided by
     * this.
     */
    @SerializedName("b")
    public int displayHeight;

    @SerializedName("c")
    public int blurRadius;

    /**
     * Gson runs the default constructor, so JSON without "f" or "g" keeps 1.0 here.
     */
    @SerializedName("f")
    public float contrast = 1.0f;

    @SerializedName("g")
    public float saturation = 1.0f;

    @SerializedName("d")
    public int brightness;

    @SerializedName("e")
    public int filter;

    @SerializedName("a")
    public List<GraffitiElement> items;

    public static TextConfig fromJson(String data) {
        TextConfig config = null;
        try {
            Gson gson = new Gson();
            config = gson.fromJson(data, TextConfig.class);
        } catch (Exception e) {
            if(AppConfig.DebugFlags) {
                Log.e("custom",e.getMessage(),e);
            }
        }

        return config;
    }

    public String toJson() {
        String val = null;
        try {
            Gson gson = new Gson();
            val = gson.toJson(this);
        } catch (Exception e) {
            if(AppConfig.DebugFlags) {
                Log.e("custom",e.getMessage(),e);
            }
        }
        return val;
    }
}
