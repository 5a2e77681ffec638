/*
 * Sends one HTTP request on a background thread after signing it with the Parse Twitter
 * credentials. It reads the whole body as UTF-8 text and passes it to a Weibo SDK RequestListener.
 * Any failure, including a status outside 2xx, reaches the listener as a WeiboException. Either
 * way the listener is called on this thread, not the main one.
 */
package me.picbox.social.auth;

import com.parse.ParseTwitterUtils;
import com.parse.twitter.Twitter;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

class RequestThread extends Thread {
	final SocialRequester outer;
	final HttpUriRequest request;
	final RequestListener listener;

	RequestThread(SocialRequester outer, HttpUriRequest request, RequestListener listener) {
		super();
		this.outer = outer;
		this.request = request;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			StringBuffer sb = new StringBuffer();
			HttpResponse httpResponse;
			BufferedReader reader = null;
			HttpClient client = new DefaultHttpClient();
			try {
				Twitter twitter = ParseTwitterUtils.getTwitter();
				// The request must be signed before execute is called.
				twitter.signRequest(request);
				httpResponse = client.execute(request);
				reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "utf-8"));
				String strLine = null;
				// readLine drops line breaks, so a multi-line body arrives as one joined string.
				while ((strLine = reader.readLine()) != null) {
					sb.append(strLine);
				}
			} finally {
				if (reader != null) {
					reader.close();
				}
				// The client is shut down even on error; by then the body has already been copied
				// into sb.
				client.getConnectionManager().shutdown();
			}
			int status = httpResponse.getStatusLine().getStatusCode();
			// Status is checked after the body is read, so the message includes it: a 401 gives
			// "HTTP 401: " followed by the body.
			if (status < 200 || status >= 300) {
				throw new Exception("HTTP " + status + ": " + sb.toString());
			}
			if (listener != null) {
				this.listener.onComplete(sb.toString());
			}
		} catch (Exception exp) {
			if (listener != null) {
				this.listener.onWeiboException(new WeiboException(exp.getMessage(), exp));
			}
		}
	}
}
