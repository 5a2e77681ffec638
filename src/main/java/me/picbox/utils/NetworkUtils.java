package me.picbox.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Network and device facts for list error states and the user record.
 */
public class NetworkUtils {

    /**
     * The name callers compare with when there is no connection ("no network").
     */
    public static final String NO_NETWORK = "无网络";

    /**
     * The active network's type name, e.g. "WIFI" or "MOBILE" ("" where the system names none), or
     * NO_NETWORK when none is connected.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NO_NETWORK;
        }
        return info.getTypeName() == null ? "" : info.getTypeName();
    }

    /**
     * Maker and model, e.g. "Google Pixel 3".
     */
    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
