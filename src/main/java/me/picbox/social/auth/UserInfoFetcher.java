/*
 * Background thread that fetches the stored Instagram user's profile from the /v1/users/{id}
 * endpoint, using the id and token saved in SessionStore, and parses the data object of the JSON
 * response. Every failure, including network and JSON errors, is caught and logged only when debug
 * flags are on.
 */
package me.picbox.social.auth;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

import me.picbox.AppConfig;
import me.picbox.R;
import me.picbox.base.BaseApplication;

import org.json.JSONObject;
import org.json.JSONTokener;

final class UserInfoFetcher extends Thread {
    public void run() {
        try {
            SessionStore sessionStore = new SessionStore(
                    BaseApplication.getInstance());
            // Example: user id 42 and token T give <api_url>/v1/users/42/?access_token=T. If
            // nothing is stored, both parts become the text null.
            URL url = new URL(BaseApplication.getInstance().getString(R.string.instagram_api_url) + "/v1/users/" + sessionStore.getUserId()
                    + "/?access_token=" + sessionStore.getAccessToken());
            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoInput(true);
            urlConnection.connect();
            String response = InstagramLogin.readStream(urlConnection.getInputStream());
            if (AppConfig.DebugFlags) {
                Log.d("wallpaper", "userinfo " + response);
            }
            JSONObject jsonObj = (JSONObject) new JSONTokener(response)
                    .nextValue();

            JSONObject dataObj = jsonObj.getJSONObject("data");
            String fullName = dataObj.getString("full_name");

        } catch (Exception ex) {
            if (AppConfig.DebugFlags) {
                Log.e("wallpaper", ex.getMessage(), ex);
            }
        }
    }
}
