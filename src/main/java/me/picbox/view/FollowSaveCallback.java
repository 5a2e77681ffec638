/*
 * Parse save callback for follow actions. It logs a failure only when AppConfig.DebugFlags is set,
 * and calls FollowBtn.refreshState on success and on failure.
 */
package me.picbox.view;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

import me.picbox.AppConfig;

class FollowSaveCallback
  implements SaveCallback
{

    FollowSaveCallback(FollowBtn followbtn)
    {
        followBtn = followbtn;
    }

    public void done(ParseException parseexception)
    {
        if(parseexception != null && AppConfig.DebugFlags)
            Log.e("FollowBtn", (new StringBuilder()).append("====================================").append(parseexception.getMessage()).toString());
        // This runs whether or not the save failed.
        followBtn.refreshState();
    }

    final FollowBtn followBtn;
}
