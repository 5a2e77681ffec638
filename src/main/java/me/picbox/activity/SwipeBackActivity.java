/*
 * Adds swipe-to-go-back to BaseActivity through a SwipeBackHelper created in onCreate and notified
 * again in onPostCreate. findViewById falls back to the helper when the window has no match.
 * resetSwipe makes the window translucent and then scrolls the swipe layout away to finish.
 */
package me.picbox.activity;

import android.os.Bundle;
import android.view.View;

import me.picbox.R;
import me.picbox.view.swipeback.SwipeBackable;
import me.picbox.view.swipeback.SwipeBackHelper;
import me.picbox.view.swipeback.SwipeBackLayout;
import me.picbox.view.swipeback.SwipeBackUtils;

public class SwipeBackActivity extends BaseActivity implements SwipeBackable {

    private SwipeBackHelper swipeHelper;

    @Override
    public void setGestureEnabled(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // The helper is null before onCreate, so lookups before then only search the window.
        if (v == null && swipeHelper != null) return swipeHelper.findViewById(id);
        return v;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // Works only after onCreate has created the helper.
        return swipeHelper.getSwipeBackLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the opening activity slides in with the same animations
        // finish uses.
        overridePendingTransition(R.anim.right_in, R.anim.right_out);
        super.onCreate(savedInstanceState);
        swipeHelper = new SwipeBackHelper(this);
        swipeHelper.onActivityCreate();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeHelper.onPostCreate();
    }

    @Override
    public void resetSwipe() {
        SwipeBackUtils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
