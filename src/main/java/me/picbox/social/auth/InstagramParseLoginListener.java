package me.picbox.social.auth;

import android.content.Context;

import com.parse.ParseException;
import com.parse.ParseThirdpartyUtils;

/**
 * Instagram sign-in that continues into a Parse login under "instagram" plus the access token.
 * A failure reaches SocialAuth.loginCallback as a ParseException with the listener's message.
 */
final class InstagramParseLoginListener implements LoginListener {
    final Context context;

    InstagramParseLoginListener(Context context) {
        this.context = context;
    }

    @Override
    public void onLoginSuccess() {
        ParseThirdpartyUtils.logIn("instagram" + new SessionStore(context).getAccessToken(), SocialAuth.loginCallback);
    }

    @Override
    public void onLoginFailed(String error) {
        if (SocialAuth.loginCallback != null) {
            SocialAuth.loginCallback.done(null, new ParseException(ParseException.OTHER_CAUSE, error));
        }
    }
}
