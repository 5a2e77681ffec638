package me.picbox.base;

import com.parse.ParseTestReset;

/**
 * Test-only: the app's own BaseApplication, run again for every Robolectric test after clearing
 * the Parse SDK's static state (Parse refuses a second initialize in one class loader).
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    public void onCreate() {
        ParseTestReset.reset();
        super.onCreate();
    }
}
