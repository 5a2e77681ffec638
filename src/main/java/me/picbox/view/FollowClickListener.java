/*
 * Forwards a click on the view it is attached to to FollowBtn.onFollowClick.
 */
package me.picbox.view;

import android.view.View;

class FollowClickListener
  implements android.view.View.OnClickListener
{

    FollowClickListener(FollowBtn followbtn)
    {
       followBtn = followbtn;
    }

    public void onClick(View view)
    {
        followBtn.onFollowClick();
    }

   final FollowBtn followBtn;
}
