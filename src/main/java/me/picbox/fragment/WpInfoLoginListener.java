package me.picbox.fragment;

import me.picbox.social.model.OnLoginInListener;

/**
 * After a login asked for by the like button, the like goes through.
 */
class WpInfoLoginListener implements OnLoginInListener {
    final WpInfoFragment fragment;

    WpInfoLoginListener(WpInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin() {
        fragment.raiseWallpaper(true);
    }
}
