/*
 * Adapts the Tencent SDK's IRequestListener, which has one callback per kind of failure, into a
 * two-method contract. Subclasses implement onComplete for a JSON result and onFailure for any
 * error. Every failure callback below forwards its exception unchanged to onFailure.
 */
package me.picbox.social.auth;

import com.tencent.open.utils.HttpUtils.HttpStatusException;
import com.tencent.open.utils.HttpUtils.NetworkUnavailableException;
import com.tencent.tauth.IRequestListener;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractRequestListener implements IRequestListener {

    /**
     * Single sink for all eight failure callbacks. The concrete exception type is kept, so
     * implementations can still use instanceof to tell timeouts apart from HTTP status errors.
     */
    public abstract void onFailure(Exception error);
    public abstract void onComplete(JSONObject content);

    @Override
    public void onConnectTimeoutException(ConnectTimeoutException e) {
        onFailure(e);
    }

    @Override
    public void onHttpStatusException(HttpStatusException e) {
        onFailure(e);
    }

    @Override
    public void onIOException(IOException e) {
        onFailure(e);
    }

    @Override
    public void onJSONException(JSONException e) {
        onFailure(e);
    }

    @Override
    public void onMalformedURLException(MalformedURLException e) {
        onFailure(e);
    }

    @Override
    public void onNetworkUnavailableException(NetworkUnavailableException e) {
        onFailure(e);
    }

    @Override
    public void onSocketTimeoutException(SocketTimeoutException e) {
        onFailure(e);
    }

    @Override
    public void onUnknowException(Exception e) {
        onFailure(e);
    }
}
