/*
 * Parse cloud-function callback for the unfollow call. Both done overloads go through
 * onFunctionDone, which logs a failure only when AppConfig.DebugFlags is set. It then calls
 * refreshState on the owning FollowBtn, on success and on failure.
 */
package me.picbox.view;

import android.util.Log;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import me.picbox.AppConfig;

class UnfollowCallback
  implements FunctionCallback
{

    UnfollowCallback(UnfollowClickListener unfollowclicklistener)
    {
        parent = unfollowclicklistener;

    }

    public void onFunctionDone(String s, ParseException parseexception)
    {
        if(parseexception != null && AppConfig.DebugFlags)
            Log.e("FollowBtn", (new StringBuilder()).append("====================================").append(parseexception).toString(), parseexception);
        // Runs after every result, so the button settles to the state the backend reports.
        parent.followBtn.refreshState();
    }

    public void done(Object obj, ParseException parseexception)
    {
        onFunctionDone((String)obj, parseexception);
    }

    public void done(Object obj, Throwable throwable)
    {
        // The result is cast to String and the throwable to ParseException before being passed on.
        onFunctionDone((String)obj, (ParseException)throwable);
    }

   final UnfollowClickListener parent;
}
