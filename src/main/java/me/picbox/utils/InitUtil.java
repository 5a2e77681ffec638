package me.picbox.utils;

/**
 * Bridge to the app's native start-up code.
 */
public class InitUtil {

    public native void initFromNative();
}
