/*
 * Broadcast receiver that keeps a FollowBtn in step with follow changes announced elsewhere. It
 * reacts only to the "intent_action_follow" action whose "userId" extra equals the button's user
 * objectId.
 */
package me.picbox.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FollowReceiver extends BroadcastReceiver {
    final FollowBtn followBtn;

    FollowReceiver(FollowBtn followBtn) {
        this.followBtn = followBtn;
    }

    public void onReceive(Context context, Intent intent) {
        // A button with no user bound ignores every broadcast.
        if (followBtn.user == null) return;
        // A missing "follow" extra counts as false, which shows the button as not followed.
        if ((intent.getAction()).equals("intent_action_follow") && (intent.getStringExtra("userId")).equals(followBtn.user.objectId))
            followBtn.setFollowed((intent.getBooleanExtra("follow", false)));
    }
}
