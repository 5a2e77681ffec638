/*
 * Handles the button of the dialog that ImageUtils.pickPhoto shows. It records the showing through
 * preferences, dismisses the dialog, then starts PicturePickActivity for a result with the same
 * extra and request code 1001 as pickPhoto's direct path. The stored context must be an Activity
 * for that cast to succeed.
 */
package me.picbox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import me.picbox.activity.PicturePickActivity;
import me.picbox.base.AppPrefs;
import me.picbox.base.BaseApplication;
import me.picbox.view.ImageDialogBuilder;

final class PickClickListener implements View.OnClickListener{
	final ImageDialogBuilder dialog ;
	final Context context ;
	PickClickListener( ImageDialogBuilder dialog ,Context context){
		this.dialog=dialog ;this.context=context;
	}
	@Override
	public void onClick(View v) {
		BaseApplication app = BaseApplication.getInstance() ;
		AppPrefs prefs = app.getConfiguration();
		prefs.markPickDialogShown();
		dialog.dismiss();
		Intent i = new Intent(context,PicturePickActivity.class);
		i.putExtra("extra_pick_is_photos", 1);
		((Activity)context).startActivityForResult(i, 1001);
	}
}
