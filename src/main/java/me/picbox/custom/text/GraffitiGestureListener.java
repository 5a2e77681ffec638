/*
 * Routes detected taps and long presses to the view's text overlays, opening the activity's
 * full-image mode when a tap misses them.
 */
package me.picbox.custom.text;

import android.view.GestureDetector;
import android.view.MotionEvent;

import me.picbox.custom.WallpaperCustomActivity;

class GraffitiGestureListener extends GestureDetector.SimpleOnGestureListener {

    final GraffitiImageView view;

    GraffitiGestureListener(GraffitiImageView v) {
        super();
        view = v;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        boolean handled = false;
        for(TextOverlay ot : view.texts) {
            if(ot.isInsideTouch(e)) {
                handled = true;
                break;
            }
        }
        if(!handled) {
            ((WallpaperCustomActivity)view.getContext()).openFullImage();
        }
        return handled;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // The long press goes to each overlay in list order until one consumes it.
        for(TextOverlay ot : view.texts) {
            if(ot.onTouchEvent(e))
                break;
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        boolean r = false;
        for(TextOverlay ot : view.texts) {
            if(r = ot.onHandleTap(e))
                break;
        }
        // showPanel was set by the view's ACTION_DOWN handling, which runs before this delayed
        // confirmation arrives.
        if(!r && view.showPanel)
            ((WallpaperCustomActivity)view.getContext()).openFullImage();
        return true;
    }
}
