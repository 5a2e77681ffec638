/*
 * Pairs a bitmap with a rotation in degrees and works out the size and transform needed to show it
 * rotated. Quarter turns with an odd count swap width and height. createRotationMatrix centres the
 * bitmap on the origin, rotates it, and then moves it into the rotated bounds.
 */
package me.picbox.custom;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotatableBitmap {
    private Bitmap bitmap;
    private int rotation;

    public RotatableBitmap(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        // The constructor reduces the rotation modulo 360, so 450 becomes 90. setRotation stores
        // its value unchanged.
        this.rotation = rotation % 360;
    }

    public int getRotation() {
        return this.rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public Matrix createRotationMatrix() {
        Matrix matrix = new Matrix();
        if (!(this.bitmap == null || this.rotation == 0)) {
            // The halving uses integers, so a 101-pixel-wide bitmap shifts by 50.
            matrix.preTranslate((float) (-(this.bitmap.getWidth() / 2)), (float) (-(this.bitmap.getHeight() / 2)));
            matrix.postRotate((float) this.rotation);
            matrix.postTranslate((float) (getDisplayWidth() / 2), (float) (getDisplayHeight() / 2));
        }
        return matrix;
    }

    public boolean isSwapped() {
        // 90 and 270 give odd quotients and count as swapped; 180 gives 2 and does not. The
        // division truncates, so 135 also counts as swapped.
        return (this.rotation / 90) % 2 != 0;
    }

    public int getDisplayHeight() {
        return this.bitmap == null ? 0 : isSwapped() ? this.bitmap.getWidth() : this.bitmap.getHeight();
    }

    public int getDisplayWidth() {
        return this.bitmap == null ? 0 : isSwapped() ? this.bitmap.getHeight() : this.bitmap.getWidth();
    }

    /**
     * After this the bitmap is null, so both display sizes report 0 and the matrix stays the
     * identity.
     */
    public void recycle() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
            this.bitmap = null;
        }
    }
}
