/*
 * Receives the outcome of the dialog's authorization: an error message, or the code and its state.
 */
package me.picbox.social.auth;

public interface AuthCallback {
	public void onError(String error);
	public void onCodeReceived(String code, String state);
}
