/*
 * Stand-in for Umeng Push's com.umeng.message.PushAgent (not served by any registry). Only the
 * members the app calls. There is no push service here: the agent keeps its state and the
 * aliases in memory and logs what it is asked to do.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

    private static final String TAG = "PushAgent";

    private static PushAgent instance;

    private final Map<String, String> aliases = new HashMap<String, String>();

    private boolean enabled;

    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
        Log.d(TAG, "app start");
    }

    public void enable() {
        enabled = true;
        Log.d(TAG, "enabled");
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public synchronized boolean addAlias(String alias, String aliasType) throws Exception {
        aliases.put(aliasType, alias);
        Log.d(TAG, "alias " + aliasType + "=" + alias);
        return true;
    }

    public synchronized boolean removeAlias(String alias, String aliasType) throws Exception {
        if (alias != null && alias.equals(aliases.get(aliasType))) {
            aliases.remove(aliasType);
        }
        return true;
    }
}
