/*
 * Models one drifting, growing, fading bokeh disc. update advances age by one frame and recomputes
 * position, size and alpha from age / lifetime, and isExpired reports when age passes lifetime.
 */
package me.picbox.livewallpaper;

import android.graphics.Bitmap;

public class BokehParticle {

    float x, y;
    float baseX, baseY;
    float driftX, driftY;
    float baseSize;
    float size;
    float growth;
    int color, alpha;
    int lifetime;
    int age;
    Bitmap bitmap;

    public BokehParticle(float initX, float initY, float initSize, int initColor, int initLifetime) {
        x = initX;
        baseX = x;
        driftX = (float) (Math.random() * 40 - 20);
        y = initY;
        baseY = y;
        driftY = (float) (Math.random() * 40 - 20);
        baseSize = initSize;
        size = baseSize;
        growth = baseSize * 0.5f;
        color = initColor;
        alpha = 0;
        lifetime = initLifetime;
    }

    /**
     * Alpha rises linearly to 128 at a quarter of the lifetime and then falls to 0 at its end. For
     * example, progress 0.25 gives 0.25 * 512 = 128, and progress 0.625 gives -128 * -0.375 / 0.75
     * = 64.
     */
    void update() {
        age++;
        float progress = (float) age / (float) lifetime;
        size = baseSize + (progress * growth);
        x = baseX + (driftX * progress);
        y = baseY + (driftY * progress);
        if (progress <= 0.25f) {
            alpha = (int) (progress * 512);
        } else {
            alpha = (int) ((-128 * (progress - 1.0f)) / 0.75f);
        }
    }

    boolean isExpired() {
        return age > lifetime;
    }
}
