/*
 * Picasso transformation that rebuilds an edited wallpaper from a JSON key. It parses the key into
 * a TextConfig, runs blur, colour filter, contrast/brightness and saturation on the source bitmap,
 * copies the result into a new ARGB_8888 bitmap, and draws each text overlay on top. If the key is
 * empty or fails to parse, the input bitmap is returned unchanged. key() builds Picasso's cache
 * key from the JSON's hash, so each distinct configuration is cached separately.
 */
package me.picbox.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;

import com.enrique.stackblur.StackBlurManager;
import com.squareup.picasso.Transformation;

import me.picbox.custom.text.GraffitiElement;
import me.picbox.custom.text.TextConfig;
import me.picbox.custom.text.TextOverlay;

public class CustomTransformation implements Transformation {
    private String key;

    public CustomTransformation(String key) {
        this.key = key;
    }

    // Each step recycles the previous bitmap when it produced a new one.
    private Bitmap applyEffects(Bitmap bitmap, int blurRadius, int brightness, float contrast, float saturation, int filter) {
        StackBlurManager blurManager = new StackBlurManager(bitmap);
        // Radius 0 returns the same object, so the identity check below leaves the input alive.
        Bitmap bitmap2 = blurRadius == 0 ? bitmap : blurManager.process(blurRadius);
        if (bitmap != bitmap2) {
            bitmap.recycle();
            bitmap = bitmap2;
        }
        // After the branch above, bitmap and bitmap2 are the same object, so the filter always
        // receives the current result.
        Bitmap applyFilter = BitmapUtils.applyFilter(bitmap2, filter);
        if (applyFilter != bitmap) {
            bitmap.recycle();
            bitmap = applyFilter;
        }
        Bitmap adjustContrastBrightness = BitmapUtils.adjustContrastBrightness(applyFilter, brightness, contrast);
        if (adjustContrastBrightness != bitmap) {
            bitmap.recycle();
            bitmap = adjustContrastBrightness;
        }
        Bitmap adjustSaturation = BitmapUtils.adjustSaturation(adjustContrastBrightness, saturation);
        if (adjustSaturation != bitmap) {
            bitmap.recycle();
            bitmap = adjustSaturation;
        }
        // Asks for a collection to reclaim the recycled intermediates.
        System.gc();
        return bitmap;
    }

    private Bitmap applyOverlays(Bitmap bitmap) {
        if (!TextUtils.isEmpty(key)) {
            TextConfig config = TextConfig.fromJson(key);
            if (config != null) {
                // applyEffects recycles the input whenever a step replaces it, and the copy step
                // below recycles its output. On this path, therefore, the bitmap passed in is
                // never returned.
                Bitmap bitmap2 = applyEffects(bitmap, config.blurRadius, config.brightness, config.contrast, config.saturation, config.filter);
                // createBitmap with a config gives a mutable bitmap, which the Canvas needs so it
                // can draw into it. The effects output is then drawn at the identity matrix, pixel
                // for pixel.
                bitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Build.VERSION.SDK_INT < 11 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawBitmap(bitmap2, new Matrix(), null);
                canvas.save();
                if (config.items != null) {
                    for (GraffitiElement element : config.items) {
                        // Overlay sizes scale by image height over config.displayHeight, the display
                        // height the texts were laid out on. A 1920-pixel-high image with
                        // displayHeight 960 draws at twice the size.
                        TextOverlay.create(null, bitmap2.getWidth(), bitmap2.getHeight(), element, (float) bitmap2.getHeight() / config.displayHeight).drawText(canvas);
                    }
                }
                // The effects output has now been copied into the new bitmap, so it is recycled.
                if (bitmap2 != bitmap) {
                    bitmap2.recycle();
                }
            }
        }
        return bitmap;
    }

    @Override
    public Bitmap transform(Bitmap bitmap) {
        return applyOverlays(bitmap);
    }

    @Override
    public String key() {
        // Equal JSON strings give the same key, so a repeated configuration can be served from
        // Picasso's cache. An empty key gives an empty cache key.
        return TextUtils.isEmpty(key) ? "" : "custom_" + key.hashCode();
    }
}
