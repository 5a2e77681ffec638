/*
 * Runs an Instagram sign-in. onCreate sets up a JavaScript-enabled web view with
 * InstagramWebViewClient, reads the client id, secret and redirect from the app's preferences, and
 * builds the authorize URL. It then calls the "instagramAuthorize" Parse cloud function with no
 * parameters, and InstagramStateCallback handles the result. Once an authorization code is
 * received, codeReceived sends it with the state to "instagramCallback", and
 * InstagramTokenCallback handles the reply.
 */
package me.picbox.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.parse.ParseCloud;

import java.util.HashMap;
import java.util.Map;

import me.picbox.R;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;

public class InstagramLoginActivity extends SwipeBackActivity
{
  public static final int REQUEST_AUTHORIZE = 10008;
  public static final int REQUEST_ACCESS_TOKEN = 10018;
  public static final int ERROR_CODE_UNKNOWN = -2;
  private static final String AUTHORIZE_URL = "/oauth/authorize/";
  private static final String ACCESS_TOKEN_URL = "/oauth/access_token";
  private static final String API_BASE_URL = "/v1";
  private String clientId;
  private String clientSecret;
  String redirectUri = "";
  String authState;

  String authorizeUrl;

  @Bind({R.id.webView})
  WebView webView;

  @Bind({R.id.google_progress})
  ProgressBar progressBar;

  /**
   * Both code and state go to the cloud function together, as it receives them in one parameter
   * map.
   */
  void codeReceived(final String code, final String state)
  {
    Map<String,String> callParams = new HashMap<>();
    callParams.put("code", code);
    callParams.put("state", state);

    ParseCloud.callFunctionInBackground("instagramCallback", callParams, new InstagramTokenCallback(this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_instagram_login);
    if (getSupportActionBar() != null)
    {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    getSupportActionBar().setTitle(R.string.instagram_login);

    this.webView.setVerticalScrollBarEnabled(false);
    this.webView.setHorizontalScrollBarEnabled(false);
    this.webView.setWebViewClient(new InstagramWebViewClient(this));
    this.webView.getSettings().setJavaScriptEnabled(true);

    AppPrefs config = BaseApplication.getInstance().getConfiguration();
    this.clientId = config.getInstagramClientId();
    this.clientSecret = config.getInstagramSecret();
    this.redirectUri = config.getInstagramRedirect();
    // The URL is the API base from resources plus the authorize path, with client_id,
    // redirect_uri, response_type=code, touch display and the likes, comments and relationships
    // scopes as query parameters. Values are appended as they are, with no encoding.
    this.authorizeUrl = (getString(R.string.instagram_api_url) + AUTHORIZE_URL + "?client_id=" + this.clientId + "&redirect_uri=" + this.redirectUri + "&response_type=code&display=touch&scope=likes+comments+relationships");

    ParseCloud.callFunctionInBackground("instagramAuthorize", new HashMap<String, String>(), new InstagramStateCallback(this));
  }
}
