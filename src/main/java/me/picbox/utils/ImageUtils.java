/*
 * Image helpers: an estimate of a bitmap's dominant colour, reading and writing a title and
 * description in the EXIF user comment, and starting the picture picker. writeExifComment joins
 * title and description with a bar, and readExifPrefix and readExifUri split that same field at
 * its first bar. The part before the bar is the title, and the part after it becomes a Uri when it
 * starts with http. pickPhoto either starts PicturePickActivity directly or shows a dialog whose
 * button, through PickClickListener, starts it with the same extra and request code 1001.
 */
package me.picbox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import me.picbox.AppConfig;
import me.picbox.activity.PicturePickActivity;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.view.ImageDialogBuilder;

/**
 * 图片工具类
 */
public class ImageUtils {

	/**
	 * Upper bound on the pixels getDominantColor examines after downscaling.
	 */
	public static final int MAX_SAMPLE_PIXELS = 8192;

	/**
	 * Returns 0x00RRGGBB for the most heavily weighted colour, found in two passes. The first pass
	 * counts 4096 buckets keyed by the high nibbles of red, green and blue; the second counts low
	 * nibbles only among pixels in the winning bucket. halfX or halfY below 1 doubles the extra
	 * weight given to the outer tenth of columns or rows.
	 */
	public static int getDominantColor(Bitmap sourceBitmap, float halfX, float halfY){
		//读取最多的颜色
		//横向/纵向处在边缘区域的比重大
		//减少计算量，缩放到最多8K个像素點
		int w = sourceBitmap.getWidth(), h = sourceBitmap.getHeight();
		int n;
		
		// n is the smallest divisor that keeps w*h/n² at most 8192. For 1920x1080, n=15 leaves
		// 9216 and n=16 leaves 8100, so the sample is about 120 by 67.
		for (n = 1; w * h / (n * n) > MAX_SAMPLE_PIXELS; ++n);
		Matrix matrix = new Matrix();  
        matrix.setScale(1f / n, 1f / n);
        Bitmap sampleBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, w, h, matrix, true);
        w = sampleBitmap.getWidth(); 
        h = sampleBitmap.getHeight();

		final int halfWScore = halfX < 1.0f ? 200 : 100;
		final int halfHScore = halfY < 1.0f ? 200 : 100;
		
		final int[] colorCount = new int[16 * 16 * 16];
		
		//先算各通道高4位颜色的直方图
		{
			Arrays.fill(colorCount, 0);
			for (int r = 0; r < h; ++r){
				// Rows in the outer tenth get extra weight that falls linearly toward the inside.
				// With h=100 and score 200, row 0 adds 200, row 9 adds 20, row 99 adds 180 and
				// middle rows add 0. Every pixel also counts a base weight of 10.
				final int halfHWeight = r < (h / 10) ? (h - r * 10) * halfHScore / h
						: (r > h *9 / 10) ? (r * 10 - h * 9) * halfHScore / h
						: 0;
				for (int c = 0; c < w; ++c){
					final int halfWWeight = c < (w / 10) ? (w - c * 10) * halfWScore / w
						: (c > w * 9 / 10) ? (c * 10 - w * 9) * halfWScore / w
						: 0;
					final int argb = sampleBitmap.getPixel(c, r);
					// Packs the high nibbles of red, green and blue into a 12-bit index and drops
					// alpha; pixel 0xFF3A7C9E gives 0x379.
					final int rgb = ((argb >> 12) & 0xf00) | ((argb >> 8) & 0xf0) | ((argb >> 4) & 0xf);
					colorCount[rgb] += 10 + halfWWeight + halfHWeight;
				}
			}
		}
		
		//算出最主要的颜色
		int major1 = 0;
		for (int i = 1; i < colorCount.length; ++i){
			// The strict comparison keeps the lowest index when counts tie.
			if (colorCount[major1] < colorCount[i])
				major1 = i;
		}

		//再算主要颜色内各通道低4位的直方图
		{
			Arrays.fill(colorCount, 0);
			for (int r = 0; r < h; ++r){
				final int halfHWeight = r < (h / 10) ? (h - r * 10) * halfHScore / h
						: (r > h *9 / 10) ? (r * 10 - h * 9) * halfHScore / h
						: 0;
				for (int c = 0; c < w; ++c){
					final int halfWWeight = c < (w / 10) ? (w - c * 10) * halfWScore / w
						: (c > w * 9 / 10) ? (c * 10 - w * 9) * halfWScore / w
						: 0;
					final int argb = sampleBitmap.getPixel(c, r);
					final int rgb4 = ((argb >> 12) & 0xf00) | ((argb >> 8) & 0xf0) | ((argb >> 4) & 0xf);
					// Only pixels in the dominant high-nibble bucket shape the low-nibble
					// histogram.
					if (rgb4 != major1) continue;
					
					// Takes the low nibbles instead, so the same pixel gives 0xACE.
					final int rgb = ((argb >> 8) & 0xf00) | ((argb >> 4) & 0xf0) | ((argb >> 0) & 0xf);
					colorCount[rgb] += 10 + halfWWeight + halfHWeight;
				}
			}
		}

		// Bitmap.createBitmap may return the source itself when n is 1, so only a separate sample
		// is recycled and the caller's bitmap stays usable.
		if (sampleBitmap != sourceBitmap)
			sampleBitmap.recycle();

		int major2 = 0;
		for (int i = 1; i < colorCount.length; ++i){
			if (colorCount[major2] < colorCount[i])
				major2 = i;
		}
		
		// Moves the nibbles back into place: 0x379 and 0xACE give 0x307090 | 0x0A0C0E = 0x3A7C9E,
		// with alpha zero.
		int rgb1 = ((major1 & 0xf00) << 12) | ((major1 & 0xf0) << 8) | ((major1 & 0xf) << 4);
		int rgb2 = ((major2 & 0xf00) << 8) | ((major2 & 0xf0) << 4) | ((major2 & 0xf) << 0);
		return rgb1 | rgb2;
	}
	
	/**
	 * 读取EXIF属性
	 */
	public static String readExifPrefix(Uri uri) {
		// Only content and file URIs are read. Other schemes give null here, unlike readExifUri,
		// which returns them unchanged.
		if( uri == null || 
				( !uri.getScheme().startsWith("content") && 
						!uri.getScheme().startsWith("file") )){
			return null ;
		}
		BaseApplication app = BaseApplication.getInstance();
		File file = FileUtils.getFileFromUri( app.getContentResolver() , uri);
		if( file == null ) return null ;
		String exifstr = null ;
		try {
			ExifInterface exif = new ExifInterface(file.getAbsolutePath());
			exifstr = exif.getAttribute(ExifInterface.TAG_USER_COMMENT);
			if (AppConfig.DebugFlags) {
				Log.d("wallpaper", exifstr + "=====================");
			}
			// The title is the text before the first bar, so A|B gives A. A comment with no bar,
			// or with an empty title, gives null.
			if (exifstr != null && exifstr.indexOf("|") >= 0) {
				String title = exifstr.substring(0, exifstr.indexOf("|"));
				if( title.length() > 0 ){
					return title ;
				}
			}
		} catch (IOException e) {
			if (AppConfig.DebugFlags) {
				Log.e(AppConfig.LOG_TAG, e.getMessage(), e);
			}
		}
		return null ;
	}
	
	public static Uri readExifUri( Uri uri){
		if( uri == null ){
			return null ;
		}
		// other schemes are returned unchanged
		if( !uri.getScheme().startsWith("content") && 
				!uri.getScheme().startsWith("file") ){
			return uri ;
		}
		BaseApplication app = BaseApplication.getInstance();
		File file = FileUtils.getFileFromUri( app.getContentResolver() , uri);
		if( file == null ) return null ;
		String desc = null ;
		Uri uriret = null ;
		try {
			ExifInterface exif = new ExifInterface(file.getAbsolutePath());
			desc = exif.getAttribute(ExifInterface.TAG_USER_COMMENT);
			// The text after the first bar becomes the Uri only when it starts with http in any
			// case; otherwise the result is null.
			if( desc != null && desc.indexOf("|") >= 0 ){
				desc = desc.substring(desc.indexOf("|")+1) ;
				if( desc.toLowerCase().startsWith("http") ){
					uriret = Uri.parse(desc) ;
				}
			}
		} catch (IOException e) {
			if (AppConfig.DebugFlags) {
				Log.e(AppConfig.LOG_TAG, e.getMessage(), e);
			}
		}
		return uriret;
	}

	public static void writeExifComment( File file,String title,String desc){
		if( file == null || ( title == null && desc == null )){
			return ;
		}
		try {
			ExifInterface exif = new ExifInterface(file.getAbsolutePath());
			// A missing part is written as empty, so a title alone gives title| and a description
			// alone gives |desc.
			exif.setAttribute(ExifInterface.TAG_USER_COMMENT, (title == null ? "" : title) + "|" + (desc == null ? "" : desc) );
			exif.saveAttributes();

		} catch (IOException e) {
			// An IO error leaves the file unchanged from the caller's view and is logged only when
			// DebugFlags is set.
			if (AppConfig.DebugFlags) {
				Log.e(AppConfig.LOG_TAG, e.getMessage(), e);
			}
		}
	}
	
	public static void pickPhoto(Context context){
		AppPrefs prefs = BaseApplication.getInstance().getConfiguration();
		// When the preference allows it, a dialog is shown and its button starts the picker
		// through PickClickListener; otherwise the picker starts at once.
		if( prefs.isPickDialogEnabled() ){
			ImageDialogBuilder dlg = new ImageDialogBuilder(context) ;
			dlg.setButtonListener( new PickClickListener(dlg, context) );
			dlg.show() ;
		}else{
			Intent i = new Intent(context,PicturePickActivity.class);
			// The context must be an Activity, because the result returns to it with request code
			// 1001.
			i.putExtra("extra_pick_is_photos", 1);
			((Activity)context).startActivityForResult(i, 1001);
		}
	}

}
