/*
 * Receives a bitmap once it is ready. RecycleCallback is one implementation.
 */
package me.picbox.custom;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
