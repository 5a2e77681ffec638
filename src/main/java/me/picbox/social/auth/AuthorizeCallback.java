package me.picbox.social.auth;

import android.util.Log;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import me.picbox.AppConfig;

/**
 * Handles the "instagramAuthorize" cloud result. On success it keeps the result in authState and
 * loads the page; on failure it reports and closes the dialog.
 */
class AuthorizeCallback implements FunctionCallback<String> {

    final AuthDialog owner;

    AuthorizeCallback(final AuthDialog owner) {
        this.owner = owner;
    }

    public void handleAuthorizeResult(String result,
            ParseException parseException) {
        try {
            if (parseException != null) {
                // The listener is told before the dialog closes.
                owner.listener.onError(parseException.getMessage());
                owner.dismiss();
            } else {
                owner.authState = result;
                owner.loadAuthPage();
            }
        } catch (Exception ex) {
            if (AppConfig.DebugFlags) {
                Log.e("Instagram-WebView", ex.getMessage(), parseException);
            }
        }
    }

    @Override
    public void done(String result, ParseException parseException) {
        handleAuthorizeResult(result, parseException);
    }
}
