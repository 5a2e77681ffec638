/*
 * Shows the Instagram authorization page in a WebView inside a dialog. onCreate builds the layout,
 * clears all WebView cookies and asks the Parse cloud function instagramAuthorize for a state
 * value. AuthorizeCallback stores that value in authState and then calls loadAuthPage, which
 * appends it to the URL and adds the WebView to the layout. Page navigation goes to an
 * AuthWebViewClient that holds this dialog.
 */
package me.picbox.social.auth;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class AuthDialog extends Dialog {

    static final float[] LANDSCAPE_SIZE = new float[] { 460, 260 };
    static final float[] PORTRAIT_SIZE = new float[] { 280, 420 };
    static final FrameLayout.LayoutParams FILL_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
    static final int DEFAULT_MARGIN = 4;
    static final int SMALL_MARGIN = 2;
    private static final String LOG_TAG = "Instagram-WebView";

    private String authUrl;
    /**
     * Package-private so AuthorizeCallback can report cloud errors through it.
     */
    AuthCallback listener;
    ProgressDialog progressDialog;
    WebView webView;
    private LinearLayout layout;
    /**
     * Set by AuthorizeCallback from the cloud result before loadAuthPage runs, then sent as the
     * state query parameter.
     */
    String authState;

    public AuthDialog(Context context, String authUrl, AuthCallback listener) {
        super(context);
        this.authUrl = authUrl;
        this.listener = listener;
    }

    /**
     * Must run after onCreate, because it adds the WebView to layout, which onCreate creates.
     * authUrl must already hold a query string, since state is appended with '&'.
     */
    final void loadAuthPage() {
        webView = new WebView(getContext());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new AuthWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(authUrl + "&state=" + authState);
        webView.setLayoutParams(FILL_PARAMS);
        layout.addView(webView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setMessage("Loading...");
        layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        // No parameters are sent. The result arrives asynchronously in AuthorizeCallback, possibly
        // after the layout below is attached.
        Map<String, String> params = new HashMap<String, String>();
        ParseCloud.callFunctionInBackground("instagramAuthorize", params,
                new AuthorizeCallback(this));
        addContentView(layout, FILL_PARAMS);
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }
}
