/*
 * Completes the share that ShareClickListener started, once the cloud function answers. Facebook
 * targets get a link post through the Facebook ShareDialog when that dialog can show. Every other
 * target, and Facebook when the dialog cannot show, receives the response text as a plain-text
 * share to that package.
 */
package me.picbox.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import me.picbox.R;
import me.picbox.social.model.ShareItemInfo;

/**
 * Handles the "shareUrl" result by sharing it to the target at index. If the call fails, e is set
 * and share_error is shown.
 */
class ShareResultCallback implements FunctionCallback<Object> {

    final ShareClickListener listener;
    final int index;

    ShareResultCallback(ShareClickListener slistener,int index){
        this.listener = slistener;
        this.index = index;
    }

    @Override
    public void done(Object response, ParseException e) {
        if (e == null) {
            final ShareItemInfo info = listener.shareItems.get(index);
            try {
                if (info.getPackageName().contains("facebook")){
                    final String content = response.toString();
                    final String title = content.substring(0,content.indexOf("http"));
                    final String url = content.substring(content.indexOf("http"));
                    ShareLinkContent shareLinkContent = new ShareLinkContent.Builder().setContentTitle(title).setImageUrl(listener.imageUrl == null?null:Uri.parse(listener.imageUrl)).setContentUrl(Uri.parse(url)).build();
                    // The cast requires the listener's context to be an Activity; otherwise the
                    // exception is caught and reported with the same toast.
                    ShareDialog dailog = new ShareDialog((Activity)listener.context);
                    if (ShareDialog.canShow(ShareLinkContent.class)){
                        dailog.show(shareLinkContent);
                    } else {
                        IntentUtils.shareToPackage(listener.context,listener.context.getString(R.string.share_subject),response.toString(),info.getPackageName(),info.getTargetActivity());
                    }
                } else {
                    IntentUtils.shareToPackage(listener.context,listener.context.getString(R.string.share_subject),response.toString(),info.getPackageName(),info.getTargetActivity());
                }
            } catch (Exception ex){
                Toast.makeText(listener.context,R.string.share_error,Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(listener.context,R.string.share_error,Toast.LENGTH_SHORT).show();
        }
    }
}
