/*
 * Static Android bitmap helpers: colour adjustments that redraw a bitmap through a ColorMatrix
 * onto a new bitmap of the same size and config, rotation, fitting and cropping to a target size,
 * filter styles handed to BitmapFilter, and quiet closing of streams. The colour helpers never
 * change their input. adjustContrastBrightness and adjustSaturation return the very same instance
 * for identity values, so callers should compare references before recycling either bitmap.
 * rotateBitmap, and fitBitmap when asked, recycle their input, so the caller must use only the
 * returned bitmap afterwards.
 */
package me.picbox.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.view.View;

import cn.Ragnarok.BitmapFilter;

import java.io.Closeable;

public class BitmapUtils {
	public static final int MODE_NONE = 0;
	public static final int MODE_FIRST = 1;
	public static final int MODE_SECOND = 2;
	public static final int MODE_THIRD = 3;

	public static final boolean ENABLED = true;
	public static final boolean DISABLED = false;

	private static final String LOG_TAG = "Util";

	private static View.OnClickListener onClickListener;

	/**
	 * All members are static, so the private constructor keeps the class from being instantiated.
	 */
	private BitmapUtils() {
		super();
	}

	/**
	 * Linear scan using equals on each element; it returns the first matching index, or -1 when
	 * nothing matches or the array is empty.
	 */
	public static <T> int indexOf(T[] inputArray, T val) {
		for (int i = 0; i < inputArray.length; i++)
			if (inputArray[i].equals(val))
				return i;
		return -1;
	}

	/**
	 * The input is left unchanged and a new bitmap is always allocated, even for brightness 0.
	 */
	public static Bitmap adjustBrightness(Bitmap bm, float brightness) {
		Bitmap bmOut = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(),
				bm.getConfig());
		Canvas canvas = new Canvas(bmOut);
		Paint paint = new Paint();
		ColorMatrix colorMatrix = new ColorMatrix();
		// A 4x5 ColorMatrix in row order: each of R, G and B keeps its own value plus the
		// brightness offset, and alpha is unchanged. For example, brightness 20 turns red 100 into
		// 120, and results are clamped to 255.
		float[] array = { 1, 0, 0, 0, brightness, 0, 1, 0, 0, brightness, 0, 0,
				1, 0, brightness, 0, 0, 0, 1, 0 };
		colorMatrix.set(array);
		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		canvas.drawBitmap(bm, new Matrix(), paint);
		return bmOut;
	}

	public static Bitmap adjustContrastBrightness(Bitmap bm, float brightness,
			float contrast) {
		// The identity settings return the input itself, so no bitmap is allocated and the caller
		// gets the same reference back.
		if (brightness == 0 && contrast == 1)
			return bm;
		Bitmap bmOut = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(),
				bm.getConfig());
		Canvas canvas = new Canvas(bmOut);
		Paint paint = new Paint();
		ColorMatrix colorMatrix = new ColorMatrix();
		// Each colour channel becomes contrast * value + brightness. With contrast 1.5 and
		// brightness -10, red 100 becomes 140. Alpha passes through unchanged.
		float array[] = { contrast, 0, 0, 0, brightness, 0, contrast, 0, 0,
				brightness, 0, 0, contrast, 0, brightness, 0, 0, 0, 1, 0 };
		colorMatrix.set(array);
		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		canvas.drawBitmap(bm, new Matrix(), paint);
		return bmOut;
	}

	/**
	 * On success the input is recycled and the rotated copy is returned. It is left alone when
	 * degrees is 0, when createBitmap hands back the same instance, or when memory runs out.
	 */
	public static Bitmap rotateBitmap(Bitmap b, int degrees) {
		if (degrees != 0 && b != null) {
			Matrix m = new Matrix();
			// Rotating about the centre keeps the result centred. For 90 degrees, createBitmap
			// enlarges the output to the rotated bounds, so 400x300 becomes 300x400.
			m.setRotate(degrees, (float) b.getWidth() / 2,
					(float) b.getHeight() / 2);
			try {
				Bitmap b2 = Bitmap.createBitmap(b, 0, 0, b.getWidth(),
						b.getHeight(), m, true);
				if (b != b2) {
					b.recycle();
					b = b2;
				}
			} catch (OutOfMemoryError ex) {
				// keep the original bitmap when out of memory
			}
		}
		return b;
	}

	/**
	 * The input is recycled only when recycleInput is set; intermediate bitmaps are always
	 * recycled. The matrix passed in is overwritten.
	 */
	public static Bitmap fitBitmap(Matrix matrix, Bitmap bitmap, int max_width,
			int max_height, boolean padding, boolean recycleInput) {
		int marginX = bitmap.getWidth() - max_width;
		int marginY = bitmap.getHeight() - max_height;
		// Without padding, a bitmap smaller than the target in either dimension is centred on a
		// transparent canvas and not enlarged. A dimension that is too large is centre-cropped
		// instead.
		if (!padding && (marginX < 0 || marginY < 0)) {
			// center the smaller bitmap on a canvas of the target size
			Bitmap bitmap0 = Bitmap.createBitmap(max_width, max_height,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap0);
			int x = Math.max(0, marginX / 2);
			int y = Math.max(0, marginY / 2);
			// Worked case: a 300x200 bitmap into 400x400 gives src (0,0,300,200) and dst
			// (50,100,350,300). A 600x200 bitmap gives src (100,0,500,200) and dst
			// (0,100,400,300).
			Rect src = new Rect(x, y, Math.min(max_width, bitmap.getWidth())
					+ x, Math.min(max_height, bitmap.getHeight()) + y);
			x = (max_width - src.width()) / 2;
			y = (max_height - src.height()) / 2;
			Rect dst = new Rect(x, y, max_width - x, max_height - y);
			canvas.drawBitmap(bitmap, src, dst, null);
			if (recycleInput)
				bitmap.recycle();
			bitmap = bitmap0;
		} else {
			// resize
			Bitmap bitmap0;
			float w1 = bitmap.getWidth();
			float h1 = bitmap.getHeight();
			// Scales so the bitmap covers the target, then crops. If the bitmap is relatively
			// wider than the target, height drives the scale; otherwise width does.
			if (w1 / h1 > (float) max_width / max_height) {
				float rate = (float) max_height / h1;
				// Scales between 0.9 and 1 are skipped and left to the crop. For example, 440x440
				// into 400x400 gives rate 0.909, so the image is not scaled and 20 pixels are cut
				// from each side. 1000x500 into 400x400 gives rate 0.8, which scales it to 800x400
				// and then crops x from 200.
				if (rate < 0.9f || rate > 1) {
					matrix.setScale(rate, rate);
				} else {
					matrix = null;
				}
			} else {
				float rate = (float) max_width / w1;
				if (rate < 0.9f || rate > 1) {
					matrix.setScale(rate, rate);
				} else {
					matrix = null;
				}
			}
			if (matrix != null) {
				bitmap0 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
						bitmap.getHeight(), matrix, true);
			} else {
				bitmap0 = bitmap;
			}
			if (recycleInput && bitmap0 != bitmap) {
				bitmap.recycle();
			}
			// crop the centered part
			marginX = Math.max(0, bitmap0.getWidth() - max_width);
			marginY = Math.max(0, bitmap0.getHeight() - max_height);
			// The offsets come from the scaled size, and they are halved so the crop is centred.
			Bitmap result = Bitmap.createBitmap(bitmap0, marginX / 2, marginY / 2,
					max_width, max_height);
			// recycle the intermediate bitmap once a new one has been cut from it
			if (result != bitmap0 && (recycleInput || bitmap0 != bitmap)) {
				bitmap0.recycle();
			}
			bitmap = result;
		}
		return bitmap;
	}

	public static Bitmap rotateDrawable(Drawable b, int degrees) {
		if (degrees != 0 && b != null) {
			// The drawable must be a BitmapDrawable. Its bitmap is never recycled, because the
			// drawable still holds it.
			Bitmap old = ((BitmapDrawable) b).getBitmap();
			Matrix m = new Matrix();
			m.setRotate(degrees, (float) old.getWidth() / 2,
					(float) old.getHeight() / 2);
			try {
				Bitmap b2 = Bitmap.createBitmap(old, 0, 0, old.getWidth(),
						old.getHeight(), m, true);
				return b2;
			} catch (OutOfMemoryError ex) {
				// fall back to the original bitmap when out of memory
			}
		}
		return ((BitmapDrawable) b).getBitmap();
	}

	public static BitmapFactory.Options newDecodeOptions() {
		return new BitmapFactory.Options();
	}

	public static void closeQuietly(ParcelFileDescriptor closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Throwable e) {
			}
		}
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Throwable e) {
			}
		}
	}

	/**
	 * Saturation 1 returns the input itself. Other values redraw through
	 * ColorMatrix.setSaturation, where 0 gives greyscale.
	 */
	public static Bitmap adjustSaturation(Bitmap bm, float saturation) {
		if (saturation != 1) {
			Bitmap bmOut = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(),
					bm.getConfig());
			Canvas canvas = new Canvas(bmOut);
			Paint paint = new Paint();
			ColorMatrix colorMatrix = new ColorMatrix();
			colorMatrix.setSaturation(saturation);
			paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
			canvas.drawBitmap(bm, new Matrix(), paint);
			return bmOut;
		}
		return bm;
	}

	/**
	 * Some styles get fixed parameters and others get parameters derived from the bitmap size. All
	 * remaining filter ids are passed to changeStyle with no extra arguments.
	 */
	public static Bitmap applyFilter(Bitmap bm, int filter) {
		Bitmap bitmap;
		switch (filter) {
		case BitmapFilter.BLUR_STYLE:
			bitmap = BitmapFilter.changeStyle(bm, BitmapFilter.BLUR_STYLE, 5);
			break;

		case BitmapFilter.OIL_STYLE:
			bitmap = BitmapFilter.changeStyle(bm, BitmapFilter.OIL_STYLE, 5);
			break;

		case BitmapFilter.NEON_STYLE:
			bitmap = BitmapFilter.changeStyle(bm, BitmapFilter.NEON_STYLE, 200, 100, 50);
			break;

		case BitmapFilter.PIXELATE_STYLE:
			bitmap = BitmapFilter.changeStyle(bm, BitmapFilter.PIXELATE_STYLE, 10);
			break;

		case BitmapFilter.LIGHT_STYLE:
			int width = bm.getWidth();
			int height = bm.getHeight();

			// Arguments come from the bitmap size. A 900x600 bitmap passes 300, 300 and 450.
			bitmap = BitmapFilter.changeStyle(bm, BitmapFilter.LIGHT_STYLE, width / 3, height / 2, width / 2);
			break;

		case BitmapFilter.LOMO_STYLE:
			bitmap = BitmapFilter.changeStyle(bm, BitmapFilter.LOMO_STYLE,
					(((bm.getWidth() / 2.0) * 95.0) / 100.0));
			break;

		case BitmapFilter.GAUSSIAN_BLUR_STYLE:
			bitmap = BitmapFilter.changeStyle(bm, BitmapFilter.GAUSSIAN_BLUR_STYLE, 1.2);
			break;

		case BitmapFilter.SOFT_GLOW_STYLE:
			bitmap = BitmapFilter.changeStyle(bm, BitmapFilter.SOFT_GLOW_STYLE, 0.6);
			break;

		case BitmapFilter.MOTION_BLUR_STYLE:
			bitmap = BitmapFilter.changeStyle(bm, BitmapFilter.MOTION_BLUR_STYLE, 10, 1);
			break;

		default:
			bitmap = BitmapFilter.changeStyle(bm, filter);
			break;
		}
		return bitmap;
	}

	/**
	 * Multiplies R, G and B by exposure with no offset, so 1.2 turns 100 into 120, clamped at 255.
	 * Alpha is unchanged, and a new bitmap is allocated even for exposure 1.
	 */
	public static Bitmap adjustExposure(Bitmap bm, float exposure) {
		Bitmap bmOut = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(),
				bm.getConfig());
		Canvas canvas = new Canvas(bmOut);
		Paint paint = new Paint();
		ColorMatrix colorMatrix = new ColorMatrix();
		float array[] = { exposure, 0, 0, 0, 0, 0, exposure, 0, 0, 0, 0, 0,
				exposure, 0, 0, 0, 0, 0, 1, 0 };
		colorMatrix.set(array);
		paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
		canvas.drawBitmap(bm, new Matrix(), paint);
		return bmOut;
	}
}
