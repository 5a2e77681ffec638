/*
 * Working replacement for AndroidImageFilter's cn.Ragnarok.BitmapFilter, which no registry serves.
 * Only the member the app calls: changeStyle(bitmap, style, options...), which returns a new,
 * filtered bitmap for each style number (1 gray ... 19 gotham) and the input itself for any other
 * number. Options, where a style takes them, are as the app passes them: blur and oil sizes,
 * neon colour, pixel size, light centre and radius, lomo radius, gaussian sigma, glow strength and
 * motion-blur speed. Each filter is plain per-pixel Java over ARGB pixels.
 */
package cn.Ragnarok;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Random;

public class BitmapFilter {

    public static final int GRAY_STYLE = 1;
    public static final int RELIEF_STYLE = 2;
    public static final int BLUR_STYLE = 3;
    public static final int OIL_STYLE = 4;
    public static final int NEON_STYLE = 5;
    public static final int PIXELATE_STYLE = 6;
    public static final int TV_STYLE = 7;
    public static final int INVERT_STYLE = 8;
    public static final int BLOCK_STYLE = 9;
    public static final int OLD_STYLE = 10;
    public static final int SHARPEN_STYLE = 11;
    public static final int LIGHT_STYLE = 12;
    public static final int LOMO_STYLE = 13;
    public static final int HDR_STYLE = 14;
    public static final int GAUSSIAN_BLUR_STYLE = 15;
    public static final int SOFT_GLOW_STYLE = 16;
    public static final int SKETCH_STYLE = 17;
    public static final int MOTION_BLUR_STYLE = 18;
    public static final int GOTHAM_STYLE = 19;

    public static Bitmap changeStyle(Bitmap bitmap, int styleNo, Object... options) {
        if (styleNo < GRAY_STYLE || styleNo > GOTHAM_STYLE) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        int[] out;
        switch (styleNo) {
            case GRAY_STYLE: out = gray(src); break;
            case RELIEF_STYLE: out = relief(src, w, h); break;
            case BLUR_STYLE: out = boxBlur(src, w, h, intOption(options, 0, 5) / 2); break;
            case OIL_STYLE: out = oil(src, w, h, intOption(options, 0, 5)); break;
            case NEON_STYLE: out = neon(src, w, h, intOption(options, 0, 200), intOption(options, 1, 100), intOption(options, 2, 50)); break;
            case PIXELATE_STYLE: out = pixelate(src, w, h, intOption(options, 0, 10)); break;
            case TV_STYLE: out = tv(src, w, h); break;
            case INVERT_STYLE: out = invert(src); break;
            case BLOCK_STYLE: out = block(src); break;
            case OLD_STYLE: out = old(src); break;
            case SHARPEN_STYLE: out = sharpen(src, w, h); break;
            case LIGHT_STYLE: out = light(src, w, h, intOption(options, 0, w / 2), intOption(options, 1, h / 2), intOption(options, 2, Math.min(w, h) / 2)); break;
            case LOMO_STYLE: out = lomo(src, w, h, doubleOption(options, 0, Math.min(w, h) / 2.0)); break;
            case HDR_STYLE: out = hdr(src, w, h); break;
            case GAUSSIAN_BLUR_STYLE: out = gaussian(src, w, h, doubleOption(options, 0, 1.2)); break;
            case SOFT_GLOW_STYLE: out = softGlow(src, w, h, doubleOption(options, 0, 0.6)); break;
            case SKETCH_STYLE: out = sketch(src, w, h); break;
            case MOTION_BLUR_STYLE: out = motionBlur(src, w, h, intOption(options, 0, 10), intOption(options, 1, 1)); break;
            default: out = gotham(src); break;
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private static int intOption(Object[] options, int i, int def) {
        return options != null && options.length > i && options[i] instanceof Number ? ((Number) options[i]).intValue() : def;
    }

    private static double doubleOption(Object[] options, int i, double def) {
        return options != null && options.length > i && options[i] instanceof Number ? ((Number) options[i]).doubleValue() : def;
    }

    private static int clamp(double v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }

    private static int argb(int a, double r, double g, double b) {
        return (a << 24) | (clamp(r) << 16) | (clamp(g) << 8) | clamp(b);
    }

    private static int luma(int p) {
        return (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
    }

    private static int[] gray(int[] src) {
        int[] out = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            int l = luma(src[i]);
            out[i] = argb(Color.alpha(src[i]), l, l, l);
        }
        return out;
    }

    /** Emboss: the difference to the upper-left neighbour, around mid grey. */
    private static int[] relief(int[] src, int w, int h) {
        int[] out = new int[src.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src[y * w + x];
                int q = src[Math.max(0, y - 1) * w + Math.max(0, x - 1)];
                out[y * w + x] = argb(Color.alpha(p), Color.red(p) - Color.red(q) + 127,
                        Color.green(p) - Color.green(q) + 127, Color.blue(p) - Color.blue(q) + 127);
            }
        }
        return out;
    }

    /** Average over a (2r+1) square, done as two running-sum passes. */
    private static int[] boxBlur(int[] src, int w, int h, int r) {
        if (r < 1) {
            return src.clone();
        }
        return boxPass(boxPass(src, w, h, r, true), w, h, r, false);
    }

    private static int[] boxPass(int[] src, int w, int h, int r, boolean horizontal) {
        int[] out = new int[src.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int n = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -r; i <= r; i++) {
                int p = src[index(line, Math.min(len - 1, Math.max(0, i)), w, horizontal)];
                sa += p >>> 24; sr += (p >> 16) & 0xff; sg += (p >> 8) & 0xff; sb += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[index(line, i, w, horizontal)] = ((sa / n) << 24) | ((sr / n) << 16) | ((sg / n) << 8) | (sb / n);
                int pOut = src[index(line, Math.max(0, i - r), w, horizontal)];
                int pIn = src[index(line, Math.min(len - 1, i + r + 1), w, horizontal)];
                sa += (pIn >>> 24) - (pOut >>> 24);
                sr += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                sg += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                sb += (pIn & 0xff) - (pOut & 0xff);
            }
        }
        return out;
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }

    /** Oil paint: each pixel takes the colour of a random pixel close by. */
    private static int[] oil(int[] src, int w, int h, int range) {
        int[] out = new int[src.length];
        Random random = new Random(range);
        int r = Math.max(1, range);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx = Math.min(w - 1, Math.max(0, x + random.nextInt(2 * r + 1) - r));
                int ny = Math.min(h - 1, Math.max(0, y + random.nextInt(2 * r + 1) - r));
                out[y * w + x] = src[ny * w + nx];
            }
        }
        return out;
    }

    /** Edges on black, drawn in the given colour. */
    private static int[] neon(int[] src, int w, int h, int red, int green, int blue) {
        int[] out = new int[src.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src[y * w + x];
                int right = luma(src[y * w + Math.min(w - 1, x + 1)]);
                int below = luma(src[Math.min(h - 1, y + 1) * w + x]);
                int l = luma(p);
                double edge = Math.min(1.0, 2.0 * Math.sqrt((l - right) * (l - right) + (l - below) * (l - below)) / 255.0);
                out[y * w + x] = argb(Color.alpha(p), red * edge, green * edge, blue * edge);
            }
        }
        return out;
    }

    private static int[] pixelate(int[] src, int w, int h, int size) {
        int[] out = new int[src.length];
        int s = Math.max(1, size);
        for (int by = 0; by < h; by += s) {
            for (int bx = 0; bx < w; bx += s) {
                long sa = 0, sr = 0, sg = 0, sb = 0;
                int count = 0;
                int ey = Math.min(h, by + s), ex = Math.min(w, bx + s);
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        int p = src[y * w + x];
                        sa += p >>> 24; sr += (p >> 16) & 0xff; sg += (p >> 8) & 0xff; sb += p & 0xff;
                        count++;
                    }
                }
                int c = argb((int) (sa / count), sr / count, sg / count, sb / count);
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        out[y * w + x] = c;
                    }
                }
            }
        }
        return out;
    }

    /** Old television: scan lines, with each band of three rows showing one colour channel. */
    private static int[] tv(int[] src, int w, int h) {
        int[] out = new int[src.length];
        int band = 3;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src[y * w + x];
                int row = y % band;
                double dim = row == band - 1 ? 0.6 : 1.0;
                double r = row == 0 ? Color.red(p) * 1.2 : Color.red(p) * 0.7;
                double g = row == 1 ? Color.green(p) * 1.2 : Color.green(p) * 0.7;
                double b = row == 2 ? Color.blue(p) * 1.2 : Color.blue(p) * 0.7;
                out[y * w + x] = argb(Color.alpha(p), r * dim, g * dim, b * dim);
            }
        }
        return out;
    }

    private static int[] invert(int[] src) {
        int[] out = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            out[i] = (src[i] & 0xff000000) | (~src[i] & 0x00ffffff);
        }
        return out;
    }

    /** Black and white by a brightness threshold. */
    private static int[] block(int[] src) {
        int[] out = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            int v = luma(src[i]) >= 128 ? 255 : 0;
            out[i] = argb(Color.alpha(src[i]), v, v, v);
        }
        return out;
    }

    /** Sepia. */
    private static int[] old(int[] src) {
        int[] out = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            int p = src[i];
            int r = Color.red(p), g = Color.green(p), b = Color.blue(p);
            out[i] = argb(Color.alpha(p), 0.393 * r + 0.769 * g + 0.189 * b,
                    0.349 * r + 0.686 * g + 0.168 * b, 0.272 * r + 0.534 * g + 0.131 * b);
        }
        return out;
    }

    /** 3x3 sharpen (Laplacian) kernel. */
    private static int[] sharpen(int[] src, int w, int h) {
        int[] out = new int[src.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src[y * w + x];
                int[] n = {src[Math.max(0, y - 1) * w + x], src[Math.min(h - 1, y + 1) * w + x],
                        src[y * w + Math.max(0, x - 1)], src[y * w + Math.min(w - 1, x + 1)]};
                double r = 5 * Color.red(p), g = 5 * Color.green(p), b = 5 * Color.blue(p);
                for (int q : n) {
                    r -= Color.red(q);
                    g -= Color.green(q);
                    b -= Color.blue(q);
                }
                out[y * w + x] = argb(Color.alpha(p), r, g, b);
            }
        }
        return out;
    }

    /** A light spot at (cx, cy), brightest at its centre and gone at its radius. */
    private static int[] light(int[] src, int w, int h, int cx, int cy, int radius) {
        int[] out = new int[src.length];
        double strength = 150;
        int rad = Math.max(1, radius);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src[y * w + x];
                double d = Math.sqrt((x - cx) * (double) (x - cx) + (y - cy) * (double) (y - cy));
                double add = d < rad ? strength * (1.0 - d / rad) : 0;
                out[y * w + x] = argb(Color.alpha(p), Color.red(p) + add, Color.green(p) + add, Color.blue(p) + add);
            }
        }
        return out;
    }

    /** Lomo: stronger contrast and a dark vignette outside the given radius from the centre. */
    private static int[] lomo(int[] src, int w, int h, double radius) {
        int[] out = new int[src.length];
        double cx = w / 2.0, cy = h / 2.0;
        double maxD = Math.sqrt(cx * cx + cy * cy);
        double rad = Math.max(1.0, radius);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = src[y * w + x];
                double d = Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy));
                double k = d <= rad ? 1.0 : Math.max(0.0, 1.0 - (d - rad) / Math.max(1.0, maxD - rad));
                double r = contrast(Color.red(p), 1.3) * k;
                double g = contrast(Color.green(p), 1.3) * k;
                double b = contrast(Color.blue(p), 1.2) * k;
                out[y * w + x] = argb(Color.alpha(p), r, g, b);
            }
        }
        return out;
    }

    private static double contrast(int v, double factor) {
        return (v - 128) * factor + 128;
    }

    /** HDR look: local detail (the image minus its blur) is boosted. */
    private static int[] hdr(int[] src, int w, int h) {
        int[] blurred = boxBlur(src, w, h, Math.max(2, Math.min(w, h) / 50));
        int[] out = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            int p = src[i], q = blurred[i];
            out[i] = argb(Color.alpha(p), Color.red(p) + 1.5 * (Color.red(p) - Color.red(q)),
                    Color.green(p) + 1.5 * (Color.green(p) - Color.green(q)),
                    Color.blue(p) + 1.5 * (Color.blue(p) - Color.blue(q)));
        }
        return out;
    }

    /** Separable Gaussian blur with the given sigma. */
    private static int[] gaussian(int[] src, int w, int h, double sigma) {
        double s = Math.max(0.1, sigma);
        int r = (int) Math.ceil(3 * s);
        double[] kernel = new double[2 * r + 1];
        double sum = 0;
        for (int i = -r; i <= r; i++) {
            kernel[i + r] = Math.exp(-(i * i) / (2 * s * s));
            sum += kernel[i + r];
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        return convolve1d(convolve1d(src, w, h, kernel, true), w, h, kernel, false);
    }

    private static int[] convolve1d(int[] src, int w, int h, double[] kernel, boolean horizontal) {
        int[] out = new int[src.length];
        int r = kernel.length / 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double a = 0, rr = 0, g = 0, b = 0;
                for (int k = -r; k <= r; k++) {
                    int sx = horizontal ? Math.min(w - 1, Math.max(0, x + k)) : x;
                    int sy = horizontal ? y : Math.min(h - 1, Math.max(0, y + k));
                    int p = src[sy * w + sx];
                    double f = kernel[k + r];
                    a += (p >>> 24) * f; rr += ((p >> 16) & 0xff) * f; g += ((p >> 8) & 0xff) * f; b += (p & 0xff) * f;
                }
                out[y * w + x] = argb(clamp(a + 0.5), rr + 0.5, g + 0.5, b + 0.5);
            }
        }
        return out;
    }

    /** Soft glow: a blurred copy screened over the image with the given strength. */
    private static int[] softGlow(int[] src, int w, int h, double strength) {
        int[] blurred = boxBlur(src, w, h, Math.max(2, Math.min(w, h) / 60));
        int[] out = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            int p = src[i], q = blurred[i];
            out[i] = argb(Color.alpha(p), screen(Color.red(p), Color.red(q), strength),
                    screen(Color.green(p), Color.green(q), strength), screen(Color.blue(p), Color.blue(q), strength));
        }
        return out;
    }

    private static double screen(int base, int glow, double strength) {
        double s = 255 - (255 - base) * (255 - glow) / 255.0;
        return base + (s - base) * strength;
    }

    /** Pencil sketch: grey, and a colour dodge with its blurred negative. */
    private static int[] sketch(int[] src, int w, int h) {
        int[] grey = gray(src);
        int[] blurredNegative = boxBlur(invert(grey), w, h, 3);
        int[] out = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            int base = grey[i] & 0xff;
            int blend = blurredNegative[i] & 0xff;
            int v = blend == 255 ? 255 : Math.min(255, base * 255 / (255 - blend));
            out[i] = argb(Color.alpha(src[i]), v, v, v);
        }
        return out;
    }

    /** Averages each pixel with the ones behind it along (xSpeed, ySpeed). */
    private static int[] motionBlur(int[] src, int w, int h, int xSpeed, int ySpeed) {
        int steps = Math.max(1, Math.max(Math.abs(xSpeed), Math.abs(ySpeed)));
        int[] out = new int[src.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                long a = 0, r = 0, g = 0, b = 0;
                for (int s = 0; s <= steps; s++) {
                    int sx = Math.min(w - 1, Math.max(0, x - xSpeed * s / steps));
                    int sy = Math.min(h - 1, Math.max(0, y - ySpeed * s / steps));
                    int p = src[sy * w + sx];
                    a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                }
                int n = steps + 1;
                out[y * w + x] = argb((int) (a / n), r / n, g / n, b / n);
            }
        }
        return out;
    }

    /** Gotham: cold, contrasty and nearly grey. */
    private static int[] gotham(int[] src) {
        int[] out = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            int p = src[i];
            int l = luma(p);
            double r = l * 0.85 + Color.red(p) * 0.15;
            double g = l * 0.85 + Color.green(p) * 0.15;
            double b = l * 0.85 + Color.blue(p) * 0.15 + 18;
            out[i] = argb(Color.alpha(p), contrast((int) r, 1.4) - 10, contrast((int) g, 1.4) - 5, contrast(clamp(b), 1.4));
        }
        return out;
    }
}
