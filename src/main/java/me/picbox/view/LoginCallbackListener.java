/*
 * Implements OnLoginInListener, holding the FollowBtn it was given at construction.
 */
package me.picbox.view;

import me.picbox.social.model.OnLoginInListener;

class LoginCallbackListener
  implements OnLoginInListener
{

    LoginCallbackListener(FollowBtn followbtn)
    {
        followBtn = followbtn;
    }

    public void onLogin()
    {
    }

   final FollowBtn followBtn;
}
