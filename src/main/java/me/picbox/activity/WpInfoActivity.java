/*
 * Shows one wallpaper's details for a link whose URL carries a wid query parameter, hosting a
 * WpInfoFragment in the fragment container. onCreate takes the link target from AppLinks and falls
 * back to the intent's data. Without a wid, it opens MainActivity and finishes. Activity results
 * go on to SocialAuth for login handling, and resume and pause report the page to analytics.
 */
package me.picbox.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import bolts.AppLinks;

import butterknife.Bind;

import com.umeng.analytics.MobclickAgent;

import me.picbox.R;
import me.picbox.fragment.WpInfoFragment;
import me.picbox.social.auth.SocialAuth;
import me.picbox.social.model.Wallpaper;

public class WpInfoActivity extends SwipeBackActivity {

    public static final String FRAGMENT_TAG = "FRAGMENT_CONTAINER";
    /**
     * Filled by the generated view binder when setContentView binds ButterKnife.
     */
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocialAuth.onLoginActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wpinfo);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // An app-link target takes precedence over the intent's own data URI.
        Uri uri = AppLinks.getTargetUrlFromInboundIntent(this, getIntent());
        if (uri == null)
            uri = getIntent().getData();
        // For example, a query of wid=abc builds a Wallpaper whose objectId is abc and whose other
        // fields are left for the fragment.
        if (uri != null && uri.getQueryParameter("wid") != null) {
            Wallpaper wp = new Wallpaper();
            wp.objectId = uri.getQueryParameter("wid");
            WpInfoFragment wpInfoFragment = WpInfoFragment.newInstance(wp);
            // Registers the fragment under FRAGMENT_TAG, replacing whatever the container already
            // held.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, wpInfoFragment, FRAGMENT_TAG)
                    .commit();
        } else {
            Intent intent = new Intent();
            intent.setClass(WpInfoActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WpInfoAty");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WpInfoAty");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
