/*
 * Holds a ViewPager filling the layout and a bottom-aligned row of dot views. setViews rebuilds
 * the adapter, the dots and the auto-advance timer together. Page changes from a swipe or from the
 * timer reach selectPoint through the page listener, which repaints every dot. The timer is a
 * self-reposting Runnable on this view's message queue, and the autoPlaying flag keeps the touch,
 * attach and setViews paths from queuing a second copy.
 */
package me.picbox.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner carousel: a pager over the given views with a row of points at the bottom marking the
 * current page. With more than one view it turns to the next page every few seconds (back to the
 * first after the last), pausing while touched.
 */
public class BGABanner extends RelativeLayout {

    /**
     * Milliseconds between automatic page turns, and also the wait before the first one.
     */
    private static final int AUTO_PLAY_INTERVAL = 3000;
    private static final int POINT_SIZE_DP = 6;
    private static final int POINT_MARGIN_DP = 3;

    private final ViewPager viewPager;
    private final LinearLayout pointContainer;
    private final List<View> views = new ArrayList<View>();
    /**
     * Pixels per dp, used to convert the dot size, dot margin and row padding.
     */
    private final float density;
    /**
     * Set when the advance task is posted and cleared by stopAutoPlay; startAutoPlay checks it so
     * at most one task is pending.
     */
    private boolean autoPlaying;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Does nothing with fewer than two pages. The modulo wraps the last page back to the
            // first: with 3 pages, page 2 goes to (2+1)%3 = 0.
            if (views.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size(), true);
                postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        density = context.getResources().getDisplayMetrics().density;

        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Keeps the dots in step with every page change, whether it comes from a swipe or from the
        // timer.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(position);
            }
        });

        pointContainer = new LinearLayout(context);
        pointContainer.setOrientation(LinearLayout.HORIZONTAL);
        pointContainer.setGravity(Gravity.CENTER);
        // 8 dp of padding around the dots, for example 24 px at density 3.
        int padding = (int) (8 * density);
        pointContainer.setPadding(padding, padding, padding, padding);
        LayoutParams pointParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(pointContainer, pointParams);
    }

    /** Shows these views as the banner's pages, starting at the first. */
    public void setViews(List<View> pages) {
        // Removes any pending advance so the timer restarts from a full interval for the new
        // pages.
        stopAutoPlay();
        views.clear();
        if (pages != null) {
            views.addAll(pages);
        }
        // A fresh adapter makes the pager reload its pages from the first. A null list leaves zero
        // pages.
        viewPager.setAdapter(new BannerAdapter());
        buildPoints();
        // The new dots have no background until selectPoint gives them one, so the first is marked
        // here.
        selectPoint(0);
        startAutoPlay();
    }

    private void buildPoints() {
        pointContainer.removeAllViews();
        // A single page, or none, gets no dots.
        if (views.size() <= 1) {
            return;
        }
        // Sizes are truncated to whole pixels: at density 1.5 the dot is 9 px and the margin 4 px
        // (4.5 truncated).
        int size = (int) (POINT_SIZE_DP * density);
        int margin = (int) (POINT_MARGIN_DP * density);
        for (int i = 0; i < views.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            pointContainer.addView(point, lp);
        }
    }

    private void selectPoint(int position) {
        // Gives every dot a new oval drawable: opaque white for the selected position and
        // half-transparent white for the rest. With no dots, nothing is drawn.
        for (int i = 0; i < pointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            pointContainer.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    private void startAutoPlay() {
        // Arms only with two or more pages and when no task is already pending.
        if (!autoPlaying && views.size() > 1) {
            autoPlaying = true;
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void stopAutoPlay() {
        autoPlaying = false;
        removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sees each touch before the children do, without consuming it. A press pauses the timer,
        // and a release or cancel restarts it with a full interval, so the page does not turn
        // under the finger.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer when the banner returns to a window. It was stopped on detach, so no
        // task stays queued while the view is off screen.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /**
     * The pages are the caller's own views, added to and removed from the pager as it asks. Each
     * view serves as its own page key.
     */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This identity check works because instantiateItem returns the view itself as the
            // key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
