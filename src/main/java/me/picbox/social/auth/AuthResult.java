/*
 * Holds either a successful value or a WeiboException; whichever constructor is used, the other
 * field stays null.
 */
package me.picbox.social.auth;

import com.sina.weibo.sdk.exception.WeiboException;

class AuthResult<T> {
	private T value;
	private WeiboException error;

	public AuthResult(WeiboException error) {
		this.error = error;
	}

	public AuthResult(T value) {
		this.value = value;
	}

	public T getValue() {
		return value;
	}

	public WeiboException getError() {
		return error;
	}

}
