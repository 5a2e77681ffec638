package me.picbox.activity;

import android.os.Bundle;

import me.picbox.R;

/**
 * Splash screen: loads the remote config through LauncherTask, which then opens MainActivity.
 */
public class LauncherActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        new LauncherTask(this, System.currentTimeMillis()).execute();
    }
}
