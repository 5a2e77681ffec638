package me.picbox.view.swipeback;

import android.app.Activity;
import android.view.View;

/**
 * Adds swipe-back to an activity: call onActivityCreate from onCreate and onPostCreate from
 * onPostCreate; the content view is then wrapped in a SwipeBackLayout.
 */
public class SwipeBackHelper {

    private final Activity activity;

    private SwipeBackLayout swipeBackLayout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreate() {
        SwipeBackUtils.prepareActivity(activity);
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
    }

    /** Looks the view up inside the swipe-back layout. */
    public View findViewById(int id) {
        if (swipeBackLayout != null) {
            return swipeBackLayout.findViewById(id);
        }
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
