/*
 * Working replacement for Android-StackBlur's com.enrique.stackblur.StackBlurManager, which no
 * registry serves. Only the members the app calls: the constructor over a source bitmap and
 * process(radius), which returns a blurred copy (the stack blur algorithm, in Java). The source
 * bitmap is left as it is.
 */
package com.enrique.stackblur;

import android.graphics.Bitmap;

public class StackBlurManager {

    private final Bitmap image;

    private Bitmap result;

    public StackBlurManager(Bitmap image) {
        this.image = image;
    }

    /**
     * Blurs a copy of the source with the given radius (in pixels) and returns it.
     */
    public Bitmap process(int radius) {
        int w = image.getWidth();
        int h = image.getHeight();
        int[] pix = new int[w * h];
        image.getPixels(pix, 0, w, 0, 0, w, h);
        if (radius >= 1) {
            // Here the whole blur runs on the calling thread, whereas the library's Java path
            // splits the rows and columns across a thread pool sized to the processor count.
            blur(pix, w, h, radius);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        result = out;
        return result;
    }

    /** Horizontal then vertical stack blur of ARGB pixels, in place. */
    private static void blur(int[] pix, int w, int h, int radius) {
        int div = radius + radius + 1;
        int divsum = ((div + 1) >> 1);
        divsum *= divsum;
        int[] dv = new int[256 * divsum];
        for (int i = 0; i < dv.length; i++) {
            dv[i] = i / divsum;
        }
        int[] a = new int[w * h];
        int[] r = new int[w * h];
        int[] g = new int[w * h];
        int[] b = new int[w * h];
        int[][] stack = new int[div][4];
        int r1 = radius + 1;

        for (int y = 0, yi = 0; y < h; y++) {
            int as = 0, rs = 0, gs = 0, bs = 0;
            int ain = 0, rin = 0, gin = 0, bin = 0;
            int aout = 0, rout = 0, gout = 0, bout = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = pix[y * w + Math.min(w - 1, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (p >>> 24);
                sir[1] = (p >> 16) & 0xff;
                sir[2] = (p >> 8) & 0xff;
                sir[3] = p & 0xff;
                int rbs = r1 - Math.abs(i);
                as += sir[0] * rbs;
                rs += sir[1] * rbs;
                gs += sir[2] * rbs;
                bs += sir[3] * rbs;
                if (i > 0) {
                    ain += sir[0]; rin += sir[1]; gin += sir[2]; bin += sir[3];
                } else {
                    aout += sir[0]; rout += sir[1]; gout += sir[2]; bout += sir[3];
                }
            }
            int stackpointer = radius;
            for (int x = 0; x < w; x++, yi++) {
                a[yi] = dv[as]; r[yi] = dv[rs]; g[yi] = dv[gs]; b[yi] = dv[bs];
                as -= aout; rs -= rout; gs -= gout; bs -= bout;
                int stackstart = stackpointer - radius + div;
                int[] sir = stack[stackstart % div];
                aout -= sir[0]; rout -= sir[1]; gout -= sir[2]; bout -= sir[3];
                int p = pix[y * w + Math.min(x + radius + 1, w - 1)];
                sir[0] = (p >>> 24);
                sir[1] = (p >> 16) & 0xff;
                sir[2] = (p >> 8) & 0xff;
                sir[3] = p & 0xff;
                ain += sir[0]; rin += sir[1]; gin += sir[2]; bin += sir[3];
                as += ain; rs += rin; gs += gin; bs += bin;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer % div];
                aout += sir[0]; rout += sir[1]; gout += sir[2]; bout += sir[3];
                ain -= sir[0]; rin -= sir[1]; gin -= sir[2]; bin -= sir[3];
            }
        }

        for (int x = 0; x < w; x++) {
            int as = 0, rs = 0, gs = 0, bs = 0;
            int ain = 0, rin = 0, gin = 0, bin = 0;
            int aout = 0, rout = 0, gout = 0, bout = 0;
            for (int i = -radius; i <= radius; i++) {
                int yi = Math.min(h - 1, Math.max(i, 0)) * w + x;
                int[] sir = stack[i + radius];
                sir[0] = a[yi]; sir[1] = r[yi]; sir[2] = g[yi]; sir[3] = b[yi];
                int rbs = r1 - Math.abs(i);
                as += a[yi] * rbs;
                rs += r[yi] * rbs;
                gs += g[yi] * rbs;
                bs += b[yi] * rbs;
                if (i > 0) {
                    ain += sir[0]; rin += sir[1]; gin += sir[2]; bin += sir[3];
                } else {
                    aout += sir[0]; rout += sir[1]; gout += sir[2]; bout += sir[3];
                }
            }
            int yi = x;
            int stackpointer = radius;
            for (int y = 0; y < h; y++) {
                pix[yi] = (dv[as] << 24) | (dv[rs] << 16) | (dv[gs] << 8) | dv[bs];
                as -= aout; rs -= rout; gs -= gout; bs -= bout;
                int stackstart = stackpointer - radius + div;
                int[] sir = stack[stackstart % div];
                aout -= sir[0]; rout -= sir[1]; gout -= sir[2]; bout -= sir[3];
                int p = x + Math.min(y + r1, h - 1) * w;
                sir[0] = a[p]; sir[1] = r[p]; sir[2] = g[p]; sir[3] = b[p];
                ain += sir[0]; rin += sir[1]; gin += sir[2]; bin += sir[3];
                as += ain; rs += rin; gs += gin; bs += bin;
                stackpointer = (stackpointer + 1) % div;
                sir = stack[stackpointer];
                aout += sir[0]; rout += sir[1]; gout += sir[2]; bout += sir[3];
                ain -= sir[0]; rin -= sir[1]; gin -= sir[2]; bin -= sir[3];
                yi += w;
            }
        }
    }
}
