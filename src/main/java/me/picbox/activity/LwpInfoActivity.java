/*
 * Shows the details of one Lwp item: onCreate takes it from the saved state or from the intent
 * extra "lwp", then loads its preview image and favorite count into the bound views. The three
 * buttons all report to onClick, which only shows a fixed toast per button. The item is written
 * back under the same key in onSaveInstanceState so it survives recreation. Activity results go to
 * SocialAuth, and onResume and onPause report this page to the analytics agent.
 */
package me.picbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.umeng.analytics.MobclickAgent;

import me.picbox.R;
import me.picbox.model.Lwp;
import me.picbox.social.auth.SocialAuth;

public class LwpInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ImageView)
    ImageView ImageView;
    @Bind(R.id.previewBtn)
    Button previewBtn;
    @Bind(R.id.favorite_num)
    TextView favoriteNum;
    @Bind(R.id.downloadBtn)
    ImageButton downloadBtn;
    @Bind(R.id.wallInfoSetTo)
    Button wallInfoSetTo;

    private Lwp lwp;

    /**
     * Does nothing when lwp is null, which happens if neither the saved state nor the intent
     * carried it; Picasso shows wp_placeholder while loading and again if the load fails.
     */
    public void showLwpInfo() {
        if (lwp != null) {
            com.squareup.picasso.Picasso.with(this).load(lwp.previewImg)
                    .placeholder(R.drawable.wp_placeholder)
                    .error(R.drawable.wp_placeholder)
                    .into(ImageView);
            // The string resource is a format pattern that gets lwp.favorite as its one argument.
            favoriteNum.setText(
                    String.format(getText(R.string.lwp_notification_favorite).toString(),
                            lwp.favorite));
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to SocialAuth, whatever its request or result code.
        SocialAuth.onLoginActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.downloadBtn:
                showToast("下载");
                break;
            case R.id.wallInfoSetTo:
                showToast("设为壁纸");
                break;
            case R.id.previewBtn:
                showToast("预览");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lwp_info);
        // Saved state takes precedence over the intent; both are read under the key "lwp" that
        // onSaveInstanceState writes.
        if (savedInstanceState != null) {
            lwp = (Lwp) savedInstanceState.getSerializable("lwp");
        } else {
            lwp = (Lwp) getIntent().getSerializableExtra("lwp");
        }
        showLwpInfo();
        downloadBtn.setOnClickListener(this);
        wallInfoSetTo.setOnClickListener(this);
        previewBtn.setOnClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("lwp", lwp);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name matches the one started in onResume, so start and end calls pair up.
        MobclickAgent.onPageEnd("LwpInfoAty");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LwpInfoAty");
        MobclickAgent.onResume(this);
    }


}
