package com.parse;

/**
 * Test-only: Robolectric makes a new application for every test in one class loader, while Parse keeps
 * static state and refuses a second initialize. This clears that state so the app's own start-up runs again.
 */
public final class ParseTestReset {
    private ParseTestReset() {
    }

    public static void reset() {
        if (!Parse.isInitialized()) {
            return;
        }
        try {
            Parse.destroy();
        } catch (NullPointerException ignored) {
            // ParseCommandCache.onDestroy under Robolectric
        }
        ParseCorePlugins.getInstance().reset();
        ParsePlugins.reset();
    }
}
