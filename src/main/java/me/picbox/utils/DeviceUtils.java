/*
 * Static device helpers with no shared state: copying a bitmap, reading phone and Android
 * identifiers behind a READ_PHONE_STATE check, choosing a lowercase country code, hashing a string
 * to MD5 hex, shuffling an Integer array, checking for an active network, and measuring the status
 * bar, action bar, navigation bar and screen. getCountryCode builds on getSimCountry, and
 * getNavigationBarHeight subtracts getScreenSize from getRealScreenSize, so changing those callees
 * shifts their callers' results.
 */
package me.picbox.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.picbox.ErrorReporter;

public class DeviceUtils {
    /**
     * Copies by encoding the bitmap to PNG in memory and decoding those bytes into a new Bitmap,
     * so the result does not share the original's pixel buffer. Returns null for null input, and
     * also when encoding or decoding throws, after the exception goes to ErrorReporter.
     */
    public static Bitmap copyBitmap(Bitmap originBitmap) {
        Bitmap copyBitmap = null;
        if (originBitmap != null) {
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect and every pixel, alpha
                // included, survives the round trip.
                originBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] bitmapdata = baos.toByteArray();
                copyBitmap = BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length, new BitmapFactory.Options());
                return copyBitmap;
            } catch (Exception e) {
                ErrorReporter.report(e);
            } finally {
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return copyBitmap;
    }

    /**
     * 判断获取IMEI号码的权限是否授予
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        String result = "";
        // Without READ_PHONE_STATE the empty string is returned and nothing is queried. With the
        // permission but no TelephonyManager it falls back to getAndroidId; otherwise it returns
        // whatever getDeviceId gives, which can be null on devices that have no such ID.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null){
                return getAndroidId(context);
            }
            result = manager.getDeviceId();
        }
        return result;
    }

    /**
     * Alternate to IMEI if it is not available
     *
     * @return
     */
    public static String getAndroidId(Context context) {
        String devID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID and each of the two listed literal values are reported as the empty
        // string, so callers only need to test for emptiness.
        if ((devID == null) || devID.equals("9774d56d682e549c") || devID.equals("0000000000000000")) {
            devID = "";
        }
        return devID;
    }

    /**
     * 判断获取调用sim卡的权限是否授予
     *
     * @param context
     * @return
     */
    public static String getSubscriberId(Context context) {
        String result = "";
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
          TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Unlike getDeviceId, a missing TelephonyManager yields the empty string here rather than
        // the Android ID.
        if (manager == null){
            return "";
        }
        result = manager.getSubscriberId();
        }
        return result;
    }

    /**
     * 判断获取调用sim卡的权限是否授予
     *
     * @param context
     * @return
     */
    public static String getSimCountry(Context context) {
        String result = "";
        // Same gating as getSubscriberId: no permission or no TelephonyManager gives the empty
        // string.
        if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager == null){
            return "";
        }
        result = manager.getSimCountryIso();
        }
        return result;
    }

    /**
     * SIM卡国家代码，为空时使用默认Locale的国家，转为小写
     *
     * @param context
     * @return
     */
    public static String getCountryCode(Context context) {
        String countryCode = getSimCountry(context);
        // TextUtils.isEmpty is true for null and for "", so a SIM without a country, a missing
        // permission and a missing service all fall back to the default Locale's country.
        if (TextUtils.isEmpty(countryCode)){
            Locale locale = Locale.getDefault();
            countryCode = locale.getCountry();
        }
        // Lowercasing puts SIM and Locale codes in one form; for example a Locale country "US"
        // becomes "us".
        return String.valueOf(countryCode).toLowerCase();
    }

    /**
     * Helper function to return the MD5
     *
     * @param string
     * @return
     */
    public static String md5(final String string) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
            digest.update(string.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer("");
            for (int i = 0; i < messageDigest.length; i++) {
                int value = messageDigest[i];
                // Java bytes are signed, so the byte 0xFF reads as -1; adding 256 maps it to 255,
                // which prints as "ff".
                if (value < 0){
                    value += 256;
                }
                // Values below 16 print as a single hex digit, so a zero is prepended: byte 10
                // becomes "0a", and the 16-byte digest always yields 32 characters.
                if (value < 16){
                    hexString.append("0");
                }
                hexString.append(Integer.toHexString(value));
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        // Reached only when the MD5 algorithm is unavailable; the input itself is returned instead
        // of a hash.
        return string;
    }

    static public void shuffle(final Integer[] items) {
        // FisherYates shuffle
        final List<Integer> intList = Arrays.asList(items);
        Collections.shuffle(intList);
        for (int i=0; i<intList.size(); i++) {
            items[i] = intList.get(i);
        }
    }

    /*
     * 判断是否有网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network getActiveNetworkInfo returns null and the answer is false;
        // otherwise it is that network's isAvailable.
        return connectivityManager.getActiveNetworkInfo() != null ? connectivityManager.getActiveNetworkInfo().isAvailable() : false;
    }

    public static int getStatusBarHeight(android.content.Context context) {
        int result = 0;
        // Looks up the platform's own "status_bar_height" dimension by name; an identifier of 0
        // means no such resource, and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getActionBarSize(final Context context) {
        final TypedValue tv = new TypedValue();
        // Returns 0 when the context's theme does not define actionBarSize; otherwise the complex
        // dimension is converted to pixels with the current display metrics.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return (int) TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static int getNavigationBarHeight(Context context){
        int result = 0;
        // The bar height is the part of the real display height the app cannot use: a real height
        // of 1920 and a usable height of 1794 give 126. Only heights are compared, so a bar that
        // narrows the width gives 0, and so does a real size that could not be read, since 0 is
        // never greater than the usable height.
        if (Build.VERSION.SDK_INT >= 14) {
            Point screenSize = getScreenSize(context);
            Point realSize = getRealScreenSize(context);
            if (screenSize.y < realSize.y) {
                result = realSize.y - screenSize.y;
            }
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static Point getScreenSize(Context context) {
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        return screenSize;
    }



    public static Point getRealScreenSize(Context context) {
        Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point screenSize = new Point();
        // API 17 and later report the full display size directly; API 14 to 16 reach getRawWidth
        // and getRawHeight by reflection. Any reflection failure, or an older API, leaves the
        // point at (0,0).
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(screenSize);
        } else if (Build.VERSION.SDK_INT >= 14) {
            try {
                screenSize.x = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
                screenSize.y = (Integer) Display.class.getMethod("getRawHeight").invoke(display);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            } catch (NoSuchMethodException e) {
            }
        }
        return screenSize;
    }
}
