/*
 * Handles a share sheet click by calling the Parse cloud function "shareUrl" in the background
 * with the stored params. ShareResultCallback gets this listener and the clicked index, so it can
 * reach the items, image URL and context when the answer arrives.
 */
package me.picbox.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.parse.ParseCloud;

import java.util.List;
import java.util.Map;

import me.picbox.social.model.ShareItemInfo;

final class ShareClickListener implements DialogInterface.OnClickListener {

    final Map params;
    final List<ShareItemInfo> shareItems;
    final String imageUrl;
    final Context context;

    ShareClickListener(Map params,List<ShareItemInfo> items,String imgUrl,Context c){
        this.params = params;
        this.shareItems = items;
        this.imageUrl = imgUrl;
        this.context = c;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, final int i) {
        ParseCloud.callFunctionInBackground("shareUrl", params, new ShareResultCallback(this,i));
    }
}
