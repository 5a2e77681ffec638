package me.picbox.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.picbox.AppConfig;
import me.picbox.custom.BitmapUtils;

/**
 * File reading and writing helpers. Failures are logged (with DebugFlags) and reported through
 * the return value.
 */
public class FileUtils {

    private static final int BUFFER_SIZE = 8192;

    /**
     * A file: URI gives its path; a content: URI gives the file behind the media store's DATA
     * column, or null when the provider has none.
     */
    public static File getFileFromUri(ContentResolver resolver, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                String path = cursor.getString(0);
                return path == null ? null : new File(path);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The whole file, or null when it cannot be read.
     */
    public static byte[] readBytes(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out, -1, null);
            return out.toByteArray();
        } catch (IOException e) {
            if (AppConfig.DebugFlags) {
                Log.e(AppConfig.LOG_TAG, e.getMessage(), e);
            }
            return null;
        } finally {
            BitmapUtils.closeQuietly(in);
        }
    }

    public static boolean saveStream(String path, InputStream in) {
        return saveStreamWithProgress(path, in, -1, null);
    }

    /**
     * Writes the stream to path. With a known contentLength (above 0) the callback hears each new
     * percentage as bytes arrive. A failed write removes the partial file and returns false.
     */
    public static boolean saveStreamWithProgress(String path, InputStream in, long contentLength, ProgressCallback callback) {
        File file = new File(path);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            copy(in, out, contentLength, callback);
            out.close();
            return true;
        } catch (IOException e) {
            if (AppConfig.DebugFlags) {
                Log.e(AppConfig.LOG_TAG, e.getMessage(), e);
            }
            BitmapUtils.closeQuietly(out);
            file.delete();
            return false;
        }
    }

    /**
     * Copies source to destPath; false when it fails.
     */
    public static boolean copyFile(String destPath, File source) {
        InputStream in = null;
        try {
            in = new FileInputStream(source);
            return saveStream(destPath, in);
        } catch (IOException e) {
            if (AppConfig.DebugFlags) {
                Log.e(AppConfig.LOG_TAG, e.getMessage(), e);
            }
            return false;
        } finally {
            BitmapUtils.closeQuietly(in);
        }
    }

    /**
     * The stream read as UTF-8 text, or null when reading fails.
     */
    public static String readText(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out, -1, null);
            return out.toString("UTF-8");
        } catch (IOException e) {
            if (AppConfig.DebugFlags) {
                Log.e(AppConfig.LOG_TAG, e.getMessage(), e);
            }
            return null;
        }
    }

    /**
     * Reads a text file from the app's assets, or null when there is none of that name.
     */
    public static String readTextByName(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            return readText(in);
        } catch (IOException e) {
            if (AppConfig.DebugFlags) {
                Log.e(AppConfig.LOG_TAG, e.getMessage(), e);
            }
            return null;
        } finally {
            BitmapUtils.closeQuietly(in);
        }
    }

    private static void copy(InputStream in, OutputStream out, long contentLength, ProgressCallback callback) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        long total = 0;
        int lastPercent = -1;
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
            total += count;
            if (callback != null && contentLength > 0) {
                int percent = (int) (total * 100 / contentLength);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    callback.onProgress(percent);
                }
            }
        }
    }
}
