package me.picbox;

import android.util.Log;

/**
 * Reports caught exceptions that the app recovers from.
 */
public class ErrorReporter {

    public static void report(Exception e) {
        Log.e(AppConfig.LOG_TAG, e.getMessage(), e);
    }
}
