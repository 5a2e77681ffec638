package me.picbox;

/**
 * App-wide build switches.
 */
public class AppConfig {

    /**
     * Turns the debug logging on; off in a release build.
     */
    public static final boolean DebugFlags = false;

    public static final String LOG_TAG = "wallpaper";
}
