package me.picbox.activity;

import android.view.View;

import me.picbox.base.BaseApplication;
import me.picbox.view.ImageDialogBuilder;

class LogoutClickListener implements View.OnClickListener
{
	final MainActivity activity;
	final ImageDialogBuilder view;

	LogoutClickListener(MainActivity activity, ImageDialogBuilder view)
	{
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v)
	{
		// The explanation dialog is marked as shown before it closes and the picker opens.
		BaseApplication.getInstance().getConfiguration().markPickDialogShown();
		this.view.dismiss();
		activity.openPicker();
	}

}
