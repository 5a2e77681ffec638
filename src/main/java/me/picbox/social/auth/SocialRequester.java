/*
 * Offers two ways to run an HTTP request with a RequestListener: on a new RequestThread, or
 * through SignedRequestTask with the stored context.
 */
package me.picbox.social.auth;

import android.content.Context;

import com.sina.weibo.sdk.net.RequestListener;

import org.apache.http.client.methods.HttpUriRequest;

public class SocialRequester {
	private Context context;

	public SocialRequester(Context context) {
		this.context = context;
	}

	public void runOnThread(HttpUriRequest httpUriRequest, RequestListener requestListener) {
		// Each call starts its own new thread.
		new RequestThread(this, httpUriRequest, requestListener).start();
	}

	public void runAsyncTask(HttpUriRequest httpUriRequest, RequestListener requestListener) {
		new SignedRequestTask(context, httpUriRequest, requestListener).execute(new Void[1]);
	}

}
