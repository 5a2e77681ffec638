/*
 * Runs a prebuilt HTTP request off the main thread after signing it with the Twitter credentials
 * held by ParseTwitterUtils, and reports the body to a Weibo SDK RequestListener. doInBackground
 * reads the whole response as UTF-8 and turns any non-2xx status or exception into an error
 * result. onPostExecute then passes the value or the error to the listener on the UI thread.
 */
package me.picbox.social.auth;

import android.content.Context;
import android.os.AsyncTask;

import com.parse.ParseTwitterUtils;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

class SignedRequestTask extends AsyncTask<Void, Void, AuthResult<String>> {

    private final Context context;
    private final HttpUriRequest request;
    private final RequestListener listener;

    public SignedRequestTask(final Context context,
                             final HttpUriRequest request,
                             final RequestListener listener) {
        this.context = context;
        this.request = request;
        this.listener = listener;
    }

    @Override
    protected AuthResult<String> doInBackground(final Void... params) {
        try {
            final StringBuffer sb = new StringBuffer();
            final HttpClient client = new DefaultHttpClient();
            BufferedReader reader = null;
            final HttpResponse response;
            try {
                // Signing changes the request in place and must happen before execute, or the
                // request goes out unsigned.
                ParseTwitterUtils.getTwitter().signRequest(request);

                response = client.execute(request);
                reader = new BufferedReader(new InputStreamReader(
                        response.getEntity().getContent(), "utf-8"));
                // Lines are joined without separators, so line breaks in the body are lost.
                for (String line = reader.readLine(); line != null; line = reader
                        .readLine()) {
                    sb.append(line);
                }
            } finally {
                if (reader != null) {
                    reader.close();
                }
                // Each task builds its own client, so its connection manager is shut down here
                // whether or not the request succeeded.
                client.getConnectionManager().shutdown();
            }
            int status = response.getStatusLine().getStatusCode();
            // Example: a 401 with body B becomes the message 'HTTP 401: B'. The body is read
            // before this check so it can be part of the error.
            if (status < 200 || status >= 300) {
                throw new Exception("HTTP " + status + ": " + sb.toString());
            }
            return new AuthResult<String>(sb.toString());
        } catch (Exception e) {
            // Every failure, including the status check above, is wrapped as a WeiboException, so
            // the listener deals with one error type.
            return new AuthResult<String>(new WeiboException(e.getMessage(), e));
        }
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(final AuthResult<String> result) {
        deliverResult(result);
    }

    protected void deliverResult(final AuthResult<String> result) {
        final WeiboException errors = result.getError();
        if (errors != null) {
            listener.onWeiboException(errors);
        } else {
            listener.onComplete(result.getValue());
        }
    }
}
