/*
 * Stand-in for Umeng Push's com.umeng.message.UmengNotificationClickHandler (not served by any
 * registry). Subclasses override dealWithCustomAction for messages with a custom payload.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
