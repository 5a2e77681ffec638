/*
 * Forwards each online-config payload to BaseApplication.doConfig; the JSON passed in is ignored,
 * since doConfig reads every parameter again.
 */
package me.picbox.base;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class OnlineConfigListener implements UmengOnlineConfigureListener {

    final BaseApplication application;

    OnlineConfigListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onDataReceived(JSONObject data) {
        application.doConfig(BaseApplication.getInstance());
    }
}
