package me.picbox.custom.text;

import com.google.gson.annotations.SerializedName;

/**
 * One text overlay as stored in a TextConfig: its box in image space, rotation in degrees, size,
 * colour, text and font name.
 */
public class GraffitiElement {

    @SerializedName("a")
    public int rotation;

    @SerializedName("b")
    public float textSize;

    @SerializedName("c")
    public int color;

    @SerializedName("d")
    public int left;

    @SerializedName("e")
    public int top;

    @SerializedName("f")
    public int right;

    @SerializedName("g")
    public int bottom;

    @SerializedName("h")
    public String text;

    @SerializedName("i")
    public String fontName;
}
