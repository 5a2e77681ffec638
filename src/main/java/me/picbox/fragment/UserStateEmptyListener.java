package me.picbox.fragment;

import android.view.View;

import me.picbox.social.adapter.OnViewClickListener;

/**
 * The action of the empty own feed: pick a photo to upload.
 */
class UserStateEmptyListener implements OnViewClickListener {
    final UserStateFragment fragment;

    UserStateEmptyListener(UserStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewClick(View view) {
        fragment.pickPhoto();
    }
}
