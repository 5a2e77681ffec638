/*
 * Callback run after a successful login, called by User.login.
 */
package me.picbox.social.model;

public interface OnLoginInListener {
    public abstract void onLogin();
}
