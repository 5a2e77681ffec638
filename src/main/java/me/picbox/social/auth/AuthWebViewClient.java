/*
 * Drives an AuthDialog's web view. Each page start shows the dialog's progress spinner, and each
 * finish or load error hides it. A load error also passes its description to the listener and
 * closes the dialog.
 */
package me.picbox.social.auth;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.picbox.AppConfig;

/**
 * Watches the authorization page of an AuthDialog. The redirect to InstagramLogin.REDIRECT_URI
 * carries the code and state, which go to the dialog's listener before the dialog closes.
 */
class AuthWebViewClient extends WebViewClient {
    final AuthDialog owner;

    AuthWebViewClient(AuthDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (AppConfig.DebugFlags) {
            Log.d("Instagram-WebView", "Redirecting URL " + url);
        }
        // Only the redirect is handled here: returning true stops the web view from loading it.
        // Any other URL returns false, so the authorization pages load normally.
        if (url.startsWith(InstagramLogin.REDIRECT_URI)) {
            Uri uri = Uri.parse(url);
            String code = uri.getQueryParameter("code");
            if (code != null) {
                owner.listener.onCodeReceived(code, uri.getQueryParameter("state"));
            } else {
                // A redirect without a code reports its error_description, which is null when
                // absent, through onError.
                owner.listener.onError(uri.getQueryParameter("error_description"));
            }
            owner.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        owner.progressDialog.dismiss();
        owner.listener.onError(description);
        owner.dismiss();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        owner.progressDialog.show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        owner.progressDialog.dismiss();
    }
}
