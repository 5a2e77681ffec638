/*
 * Builds and launches Android intents for picking images, sharing, email, live wallpaper setup,
 * opening the wallpaper app and its store page. There are two share paths. buildShareChooser lists
 * every activity that handles a given intent in a BottomSheet and launches the choice through
 * ResolveClickListener. showShareDialog lists plain-text send targets from queryShareTargets and
 * passes the choice to ShareClickListener. In both, sheet item ids equal positions in the backing
 * list, and the listener uses the clicked id as an index into that list. Methods that launch from
 * a plain Context add FLAG_ACTIVITY_NEW_TASK; those that cast the context to Activity require one.
 */
package me.picbox.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.cocosw.bottomsheet.BottomSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.picbox.R;
import me.picbox.activity.MainActivity;
import me.picbox.social.model.ShareItemInfo;

public class IntentUtils {
    public static Intent createPickIntent(Context context,Class c) {
        // isMultiplePick reads this "multiple" extra, so a pick screen opened with this intent
        // accepts several selections.
        final Intent intent = new Intent(Intent.ACTION_PICK);
        intent.putExtra("multiple",true);
        intent.setClass(context,c);
        return intent;
    }

    private static BottomSheet.Builder buildShareChooser(@NonNull final Activity activity,@NonNull Intent intent) {
        BottomSheet.Builder builder = new BottomSheet.Builder(activity).grid();
        final PackageManager packageManager = activity.getPackageManager();
        // Each sheet id is the index into infos, and ResolveClickListener looks up the clicked
        // ResolveInfo by that index, so items must be added in list order starting at 0.
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent,0);
        int i = 0;
        for (; i < infos.size(); i++) {
            builder.sheet(i, infos.get(i).loadIcon(packageManager),
                    infos.get(i).loadLabel(packageManager));
        }
        builder.listener(new ResolveClickListener(infos,intent,activity));
        builder.limit(R.integer.bs_initial_grid_row);
        return builder;
    }

    public static void noOp(Context context){

    }

    public static void shareImage(Context context,String title, Uri imageUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        BottomSheet.Builder builder = IntentUtils.buildShareChooser((Activity)context,shareIntent);
        builder.title(title).build().show();
    }

    public static List<ShareItemInfo> getShareItems(Context context){
        // A text/plain ACTION_SEND in the default category, so the list holds the apps that accept
        // shared text.
        final Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shareIntent.setType("text/plain");
        return queryShareTargets(context,shareIntent);
    }

    public static List<ShareItemInfo> queryShareTargets(Context context, Intent intent){
        List<ShareItemInfo> items = new ArrayList<ShareItemInfo>();
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        // A null query result produces an empty list rather than null.
        if (resolveInfos == null){
            return items;
        }
        for (ResolveInfo ri : resolveInfos){
            ShareItemInfo item = new ShareItemInfo();
            item.setIcon(ri.loadIcon(packageManager));
            item.setLabel(ri.loadLabel(packageManager).toString());
            item.setPackageName(ri.activityInfo.packageName);
            item.setTargetActivity(ri.activityInfo.name);
            // Matching targets are inserted at index 0, which also reverses their order among
            // themselves: a query order of [A, facebook, twitter] becomes [twitter, facebook, A].
            // Other targets keep query order after them.
            if (ri.activityInfo.packageName.contains("facebook") || ri.activityInfo.packageName.contains("twitter") || ri.activityInfo.packageName.contains("instagram")){
                items.add(0,item);
            } else {
                items.add(item);
            }
        }
        return items;
    }

    public static void sendEmail(Context context,String[] emails,String emailTitle,String emailSubject,String emailBody,String imageUri){
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to mail apps; when no app can take it,
        // ActivityNotFoundException is caught and a toast is shown instead.
        mailIntent.setType("message/rfc822");
        mailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        mailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        mailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
        Intent chooserIntent = Intent.createChooser(mailIntent, emailTitle);
        // NEW_TASK lets a non-Activity context start the chooser.
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooserIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(context, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public static void setLiveWallpaper(final Context context,
                                        final String errorMsg,
                                        final Class<?> serviceClass) {
        final PackageManager pm = context.getPackageManager();
        Intent previewLiveWallpaper = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                .putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                        new ComponentName(context, serviceClass));
        Intent pickLiveWallpaper = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        String message = null;
        Intent intent = null;
        // Three launch targets are tried in order: the preview screen preselecting serviceClass,
        // with no message; the generic live wallpaper chooser, followed by errorMsg; otherwise a
        // chooser over ACTION_SET_WALLPAPER, followed by no_live_wallpaper_msg.
        if (pm.resolveActivity(previewLiveWallpaper, 0) != null) {
            intent = previewLiveWallpaper;
        } else if (pm.resolveActivity(pickLiveWallpaper, 0) != null) {
            intent = pickLiveWallpaper;
            message = errorMsg;
        } else {
            intent = Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                    context.getText(R.string.send_file));
            message = context.getString(R.string.no_live_wallpaper_msg);
        }
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // On a failed launch only the live wallpaper chooser gets the no_live_wallpaper
            // message; the other cases clear the message. The third intent carries the chooser
            // action, so its failure also shows nothing.
            if ("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER".equals(intent.getAction())) {
                message = context.getString(R.string.no_live_wallpaper);
            } else {
                message = null;
            }
        }
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     *
     * @param context
     * @param wid wallpaper ID
     * @param imgUrl image URL
     */
    public static void showShareDialog(Context context,String wid,String imgUrl){
        // The "wid" entry is the parameter map ShareClickListener later sends with its cloud call.
        final Map params = new HashMap();
        params.put("wid", wid);
        final List<ShareItemInfo> shareItems = getShareItems(context);
        // The cast requires an Activity. Item ids are indexes into shareItems, which
        // ShareResultCallback reads back with the clicked index.
        BottomSheet.Builder builder = new BottomSheet.Builder((Activity)context).grid();
        for (int i = 0; i < shareItems.size(); i++) {
            builder.sheet(i, shareItems.get(i).getIcon(),
                    shareItems.get(i).getLabel());
        }
        builder.limit(R.integer.bs_initial_grid_row);
        builder.title(R.string.share_title).listener(new ShareClickListener(params,shareItems,imgUrl,context)).build().show();
    }



    /**
     * Ideally would be useful for sharing a text message
     *
     * @param context
     * @param title
     * @param subject
     * @param message
     * @param imageUri
     */
    public static void shareText(Context context, String title, String subject, String message, String imageUri) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        if (imageUri == null || imageUri.equals("")) {
            shareIntent.setType("text/plain");
        } else {
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
        }
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        Intent chooserIntent = Intent.createChooser(shareIntent, title);
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);
    }


    public static boolean isPickAction(Activity activity){
        String action = activity.getIntent().getAction();
        // Both ACTION_PICK and ACTION_GET_CONTENT count as a pick request.
        return Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action);
    }

    public static boolean isPackageInstalled(Context context,String packageName){
        try {
            // getPackageInfo throws when the package is absent, so any exception is read as not
            // installed.
            context.getPackageManager().getPackageInfo(packageName,0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static final String WALLPAPER_PACKAGE = "me.picbox.wallpaper";
    public static void openWallpaperApp(Context context){
        if(WALLPAPER_PACKAGE.equals(context.getPackageName())){
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setClass(context, MainActivity.class);
            context.startActivity(intent);
        } else {
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("wallpaper://multiscreen"));
            try{
                Intent launchIntent = context.getPackageManager()
                        .getLaunchIntentForPackage(WALLPAPER_PACKAGE);
                if (launchIntent == null) {
                    return;
                }
                intent.setComponent(launchIntent.getComponent());
                // The "event" extra names the calling app with dots replaced by underscores, so
                // "a.b.c" becomes "a_b_c".
                intent.putExtra("event", context.getPackageName().replace('.', '_'));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {

            }
        }
    }

    public static boolean isMultiplePick(Activity activity){
        String action = activity.getIntent().getAction();
        boolean multiple = activity.getIntent().getBooleanExtra("multiple",false);
        // True only when the action is a pick and the "multiple" extra is true, as
        // createPickIntent sets it.
        return (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)) && multiple;
    }

    final public static String VIEW_GIF_ACTION = "me.picbox.action.VIEW_GIF";
    final public static String VIEW_IMAGE_INFO_ACTION = "me.picbox.action.VIEW_IMAGE_INFO";
    final public static String SHOW_AD_ACTION_NAME = "SHOW_AD_ACTION";
    final public static String HIDE_AD_ACTION_NAME = "HIDE_AD_ACTION";


    public static void shareToPackage(Context context,String title,String message,String packageName,String targetActivity){
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        // setPackage limits resolution to that app; a non-null targetActivity also fixes the exact
        // component, as recorded by queryShareTargets.
        shareIntent.setPackage(packageName);
        if (targetActivity != null){
            shareIntent.setComponent(new ComponentName(packageName, targetActivity));
        }
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(shareIntent);
    }

    public static void openStorePage(Context context) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=me.picbox.wallpaper"));
        // Without an app that handles market URIs the exception is swallowed and nothing is shown.
        try {
            context.startActivity(marketIntent);
        } catch (android.content.ActivityNotFoundException anfe) {

        }
    }
}
