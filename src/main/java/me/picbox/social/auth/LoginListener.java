/*
 * Receives the end of a login attempt: success, or a short error message.
 */
package me.picbox.social.auth;

public interface LoginListener {
	public void onLoginSuccess();
	public void onLoginFailed(String error);
}
