/*
 * Confirm action of the unfollow dialog. It starts the "unfollow" cloud function for the button's
 * user, updates the button at once and closes the dialog.
 */
package me.picbox.view;

import android.view.View;

import com.parse.ParseCloud;

import java.util.HashMap;

class UnfollowClickListener
  implements android.view.View.OnClickListener
{

    UnfollowClickListener(FollowBtn followbtn, UnfollowDialogBuilder unfollowdialogbuilder)
    {
        followBtn = followbtn;
        dialog = unfollowdialogbuilder;
    }

    public void onClick(View view)
    {
        HashMap hashmap = new HashMap();
        // The user id goes under the key "userid", which is the parameter name passed to the cloud
        // function.
        hashmap.put("userid", followBtn.user.objectId);
        ParseCloud.callFunctionInBackground("unfollow", hashmap, new UnfollowCallback(this));
        // The button shows unfollowed without waiting for the backend; UnfollowCallback later
        // calls refreshState to reconcile.
        followBtn.setFollowed(false);
        dialog.dismiss();
    }

    final FollowBtn followBtn;
    final UnfollowDialogBuilder dialog;
}
