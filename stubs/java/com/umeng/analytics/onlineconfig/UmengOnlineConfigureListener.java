/*
 * Stand-in for Umeng analytics' com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener
 * (5.x SDK, not served by any registry). Called by the stand-in MobclickAgent.updateOnlineConfig.
 */
package com.umeng.analytics.onlineconfig;

import org.json.JSONObject;

public interface UmengOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
