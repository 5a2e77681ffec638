/*
 * Receives login events for UploadFragment; onLogin is empty, so a login triggers nothing from
 * here.
 */
package me.picbox.fragment;

import me.picbox.social.model.OnLoginInListener;

class UploadLoginListener implements OnLoginInListener {
    final UploadFragment fragment;

    UploadLoginListener(UploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLogin() {
    }
}
