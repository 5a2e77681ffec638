/*
 * Forwards AuthDialog results to InstagramLogin. A code and state start the cloud exchange through
 * onAuthorized, and any error becomes a fixed login-failure message.
 */
package me.picbox.social.auth;

class InstagramAuthBridge implements AuthCallback {

    final InstagramLogin owner;

    InstagramAuthBridge(final InstagramLogin owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String error) {
        owner.listener.onLoginFailed("Authorization failed");
    }

    @Override
    public void onCodeReceived(String code, String state) {
        owner.onAuthorized(code, state);
    }
}
