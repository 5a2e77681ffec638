/*
 * One-shot pre-draw hook. Just before its layout is first drawn, it swaps in FrameLayout params
 * with MATCH_PARENT width (-1) and WRAP_CONTENT height (-2), then unregisters itself.
 */
package me.picbox.view;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class FullWidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final UnfollowDialogBuilder builder;
    final LinearLayout layout;

    FullWidthPreDrawListener(UnfollowDialogBuilder builder, LinearLayout linearLayout) {
        this.builder = builder;
        layout = linearLayout;
    }

    public boolean onPreDraw() {
        android.widget.FrameLayout.LayoutParams layoutparams;
        layoutparams = new android.widget.FrameLayout.LayoutParams(-1, -2);
        layout.setLayoutParams(layoutparams);
        ViewTreeObserver viewtreeobserver = layout.getViewTreeObserver();
        // Removing itself keeps it from cancelling every later frame.
        viewtreeobserver.removeOnPreDrawListener(this);
        // Returning false cancels this draw pass. The new params request a fresh layout, so the
        // next pass draws at the new size.
        return false;
    }
}
