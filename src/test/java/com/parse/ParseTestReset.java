package com.parse;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import bolts.Task;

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
        // Background work a previous test left running (a user save after its sign-in) would land in
        // the next test's Parse: let it finish first.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (busy(AsyncTask.THREAD_POOL_EXECUTOR)
                || busy(Task.BACKGROUND_EXECUTOR) || busy(ParseRequest.NETWORK_EXECUTOR))) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        try {
            Parse.destroy();
        } catch (NullPointerException ignored) {
            // ParseCommandCache.onDestroy under Robolectric
        }
        ParseCorePlugins.getInstance().reset();
        ParsePlugins.reset();
    }

    private static boolean busy(Executor executor) {
        return executor instanceof ThreadPoolExecutor && (((ThreadPoolExecutor) executor).getActiveCount() > 0
                || !((ThreadPoolExecutor) executor).getQueue().isEmpty());
    }
}
