/*
 * Resolves URLs to local files and text. Downloads go through the application's shared Downloader
 * and are stored under a name built from String.hashCode, so later calls find the file again by
 * recomputing that hash instead of downloading. Images go to IMG_CACHE_PATH with a .jpg or .gif
 * suffix and are then handed to the media scanner, while other downloads go to CACHE_BASE_PATH
 * with no suffix. Config and category URLs are built from preference templates filled with the
 * locale and wallpaper size, then read through loadText. Exceptions are caught here and logged
 * only when AppConfig.DebugFlags is set.
 */
package me.picbox.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.picasso.Downloader;
import com.squareup.okhttp.internal.Util;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.picbox.AppConfig;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.model.CateData;

public class CacheUtils {

	public static final int TIMEOUT_MS = 30 * 1000;

	public static final String TAG = "IHttpClient";;

	public static File getCacheFile(String url){
		// Uses the same naming as getOrDownloadFile, so this finds only what that method saved.
		// Hash codes can be negative, giving names such as -1234.
		File file = new File(BaseApplication.CACHE_BASE_PATH + "/" + url.hashCode() );
		if (!file.exists()) {
			return null;
		}
		return file;
	}
	
	public static File cacheImage(String url,final String prefixUri,final ProgressCallback countupdate) {
		File file = null;
		InputStream is = null;
		String filename = BaseApplication.IMG_CACHE_PATH + "/" + url.hashCode();
		file = new File(filename) ;
		// Three names are tried before downloading: the bare hash, the hash plus extension, and
		// the hash of the path after the host plus extension. Only the last of these is written
		// here.
		if( !file.exists() ){
			try{
				String ext = ".jpg";
				if( url.toLowerCase().endsWith(".gif")) ext = ".gif";
				filename = filename + ext ;
				file = new File(filename) ;
				if( file.exists() ) return file;
				// Skips the scheme and host, so for a URL whose host is followed by /a/b.gif,
				// fname becomes /a/b.gif. The same path therefore keeps one cache name whatever
				// the host.
				String fname = url.substring( url.indexOf("/", "https://".length() ) );
				filename = BaseApplication.IMG_CACHE_PATH + "/"+ fname.hashCode() + ext;
				file = new File(filename) ;
				if( file.exists() ) return file;

				Downloader.Response response = BaseApplication.getInstance().getDownloader().load(Uri.parse( url ), 0);
				is =response.getInputStream();
				String tofilename = BaseApplication.IMG_CACHE_PATH + "/" + fname.hashCode() + ext ;
				// The content length lets the callback report progress, and file is replaced only
				// when the save reports success.
				if( FileUtils.saveStreamWithProgress( tofilename, is, response.getContentLength(),countupdate)){
					file = new File(tofilename) ;
					// Registers the saved image with the media store; the empty listener ignores
					// the scan result.
					MediaScannerConnection.scanFile(BaseApplication.getInstance(), new String[]{file.getAbsolutePath()},null,new EmptyScanListener() );
				}
				
			}catch(Exception e){
				if (AppConfig.DebugFlags) {
					Log.e( TAG, e.getMessage(), e);
				}
			}finally{
				if( is != null ){
					// Closing in finally releases the stream on the exception path as well.
					Util.closeQuietly(is);
				}
			}
		}
		return file ;
	}

	public static File getFileByUrl(String url){
		return getOrDownloadFile( url ,false);
	}
	
	public static File getOrDownloadFile(String url,boolean reload){
		if( TextUtils.isEmpty(url) ){
			return null ;
		}

		// A null or empty URL has already returned null, so hashCode is never called on null.
		String filepath = BaseApplication.CACHE_BASE_PATH + "/" + url.hashCode();
		File file = downloadToFile(url, filepath, reload);
		return file ;
	}

	public static File downloadToFile(String url,String filename,boolean reload) {
		File file = null;
		if( TextUtils.isEmpty(url) ){
			return file;
		}
		File target = new File(filename) ;
		// An existing file is reused unless reload is true, which forces a fresh download over it.
		if( target.exists() && !reload ) return target;
		
		Downloader.Response response = null;
		try{
			response = BaseApplication.getInstance().getDownloader().load(Uri.parse( url ), 0);
			if( response == null || response.getInputStream() == null ){
				return file ;
			}
			// The result stays null when there is no response body, when the save reports failure,
			// or when the load throws.
			if( FileUtils.saveStream( filename, response.getInputStream())){
				file = new File(filename) ;
			}
			
		}catch(Exception e){
			if (AppConfig.DebugFlags) {
				Log.e( TAG, e.getMessage(), e);
			}
			file = null;
		}finally{
			if( response != null && response.getInputStream() != null  ){
				Util.closeQuietly(response.getInputStream());
			}
		}
		return file ;
	}
	
	public static File getImageFile(String url) {
		return cacheImage(url, null,null );
	}
	
	public static String loadConfigJson(){
		try{
			String locale = Locale.getDefault().getLanguage();
			String country = Locale.getDefault().getCountry();
			BaseApplication app = BaseApplication.getInstance();
			AppPrefs appPrefs = app.getConfiguration() ;
			int w = app.getWallpaperDesiredMinimumWidth();
			int h = app.getWallpaperDesiredMinimumHeight();
			// A zero or negative desired wallpaper size falls back to the screen dimensions.
			if( w<=0)w = DisplayUtils.getScreenWidth(app);
			if( h<=0)h = DisplayUtils.getScreenHeight(app);
			// Fills the template placeholders: _l_ for language, _c_ for country, and _w_ and _h_
			// for size. For example, with language en, country US and 1080 by 1920, the template
			// _l_-_c_/_w_x_h_ becomes en-US/1080x1920.
			String url = appPrefs.getConfigUrl().replace("_l_", locale).replace("_c_", country )
					.replace("_w_",""+w).replace("_h_",""+h) ;
			if (AppConfig.DebugFlags) {
				Log.d( TAG , url );
			}
			String json  = CacheUtils.loadText(url);
			return json ;
		}catch(Exception e){
			if (AppConfig.DebugFlags) {
				Log.e( TAG, e.getMessage(), e);
			}
		}
		return null ;
	}
	
	public static ArrayList<CateData> loadCategories(){
		try{
			String locale = Locale.getDefault().getLanguage();
			String country = Locale.getDefault().getCountry();
			BaseApplication app = BaseApplication.getInstance();
			AppPrefs appPrefs = app.getConfiguration() ;
			int w = app.getWallpaperDesiredMinimumWidth();
			int h = app.getWallpaperDesiredMinimumHeight();
			if( w<=0)w = DisplayUtils.getScreenWidth(app);
			if( h<=0)h = DisplayUtils.getScreenHeight(app);
			// Fills the category template with the same placeholders as loadConfigJson.
			String url = appPrefs.getWpCateUrl().replace("_l_", locale).replace("_c_", country )
					.replace("_w_",""+w).replace("_h_",""+h) ;
			if (AppConfig.DebugFlags) {
				Log.d( TAG , url );
			}
			String json  = CacheUtils.loadText(url);
			Gson gson = new Gson();
			List<CateData> flags = gson.fromJson(json, new CateListToken().getType());
			// A null or empty response makes Gson return null, so nothing is stored in
			// preferences.
			if( flags == null ) return null ;
			// The raw JSON is saved only after it has parsed into a list.
			appPrefs.setCategoriesJson(json);
			ArrayList<CateData> datas = new ArrayList<CateData>();
			datas.addAll(flags);
			return datas;
		}catch(Exception e){
			if (AppConfig.DebugFlags) {
				Log.e( TAG, e.getMessage(), e);
			}
		}
		return null ;
	}

	/**
	 * 用URL去取得文字
	 */
	public static String loadText(String url) {
		String text = null;
		if (TextUtils.isEmpty(url)) {
			return text;
		}
		Downloader.Response response = null;
		// Anything not starting with http, in any case, is not downloaded; it is read by name
		// through FileUtils with the application context.
		if (url.toLowerCase().startsWith("http")) {
			try {
				response = BaseApplication.getInstance().getDownloader().load(Uri.parse( url ), 0);
				if (AppConfig.DebugFlags) {
					Log.d( TAG , url+":load from cached:"+response );
				}
				if( response != null ){
					if( response.getInputStream() != null )
						text = FileUtils.readText( response.getInputStream()  );
				}
			} catch (Exception e) {
				if (AppConfig.DebugFlags) {
					Log.e( TAG, e.getMessage(), e);
				}
				// one retry after a failed load
				try {
					response = BaseApplication.getInstance().getDownloader().load(Uri.parse( url ), 0);
					if (AppConfig.DebugFlags) {
						Log.d( TAG , url+":load from cached:"+response );
					}
					if( response != null && response.getInputStream() != null ){
						text = FileUtils.readText( response.getInputStream() );
					}
				} catch (Exception e1) {
					if (AppConfig.DebugFlags) {
						Log.e( TAG, e1.getMessage(), e1);
					}
					// After two failed loads the result is an empty string, not the null returned
					// for an empty URL or a missing body.
					text = "";
				}
			} finally {
				if( response != null &&  response.getInputStream() != null  ){
					Util.closeQuietly(response.getInputStream());
				}
			}
		} else {
			text = FileUtils.readTextByName( BaseApplication.getInstance(), url);
		}
		return text;
	}
}
