/*
 * Stand-in for Umeng analytics' com.umeng.analytics.MobclickAgent (the 5.x SDK with online config),
 * which no registry serves. Only the members the app calls. Analytics events and page/session
 * marks are written to the log. Online-config parameters come from the class-path resource
 * com/umeng/analytics/online_config.properties (stubs/resources/); updateOnlineConfig reads it and
 * hands all parameters to the registered UmengOnlineConfigureListener.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    static final String CONFIG_RESOURCE = "com/umeng/analytics/online_config.properties";

    private static Properties params;

    private static UmengOnlineConfigureListener onlineConfigureListener;

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.i(TAG, "event " + eventId + " " + map);
    }

    public static void onPageStart(String pageName) {
        Log.d(TAG, "page start " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.d(TAG, "page end " + pageName);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + (context == null ? null : context.getClass().getSimpleName()));
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + (context == null ? null : context.getClass().getSimpleName()));
    }

    public static void setOnlineConfigureListener(UmengOnlineConfigureListener listener) {
        onlineConfigureListener = listener;
    }

    /**
     * Reloads the parameters and tells the listener, with all parameters as a JSON object.
     */
    public static void updateOnlineConfig(Context context) {
        Properties loaded = load();
        synchronized (MobclickAgent.class) {
            params = loaded;
        }
        UmengOnlineConfigureListener listener = onlineConfigureListener;
        if (listener != null) {
            listener.onDataReceived(new JSONObject((Map) loaded));
        }
    }

    /**
     * Returns the parameter's value, or "" when it is not set.
     */
    public static String getConfigParams(Context context, String key) {
        Properties current;
        synchronized (MobclickAgent.class) {
            if (params == null) {
                params = load();
            }
            current = params;
        }
        return current.getProperty(key, "");
    }

    private static Properties load() {
        Properties p = new Properties();
        InputStream in = MobclickAgent.class.getClassLoader().getResourceAsStream(CONFIG_RESOURCE);
        if (in == null) {
            Log.w(TAG, "no online config resource " + CONFIG_RESOURCE);
            return p;
        }
        try {
            p.load(in);
        } catch (Exception e) {
            Log.w(TAG, "cannot read online config", e);
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
        return p;
    }
}
