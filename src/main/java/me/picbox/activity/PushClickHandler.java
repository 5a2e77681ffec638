/*
 * Handles custom actions from push notification clicks. The message's custom field is parsed as
 * JSON, and its action and uri values build the intent to start. If parsing or starting fails, the
 * main activity is opened instead.
 */
package me.picbox.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

class PushClickHandler extends UmengNotificationClickHandler
{
	final MainActivity activity;
	
	PushClickHandler(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        try
		{
			JSONObject customJson = new JSONObject(msg.custom);
			Intent i = new Intent(customJson.getString("action"), Uri.parse(customJson.getString("uri")));
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(i);
		}
		catch (Exception e)
		{
			Intent i = new Intent(context,MainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(i);
		}
    }
}
