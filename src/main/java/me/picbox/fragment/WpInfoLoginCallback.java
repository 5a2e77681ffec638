package me.picbox.fragment;

import me.picbox.social.model.OnLoginInListener;

/**
 * After a login asked for by the favourite button, the favourite goes through.
 */
class WpInfoLoginCallback implements OnLoginInListener {
    final WpInfoFragment fragment;

    WpInfoLoginCallback(WpInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin() {
        fragment.toggleFavorite();
    }
}
