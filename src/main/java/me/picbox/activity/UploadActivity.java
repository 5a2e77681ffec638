/*
 * Entry point for an image shared into the app. onCreate takes the image Uri from the intent data,
 * or from the first clip item on Jelly Bean and later, or from EXTRA_STREAM, and finishes if all
 * three are empty. It binds PublishFeedService when the application has no binder yet, then shows
 * a CropFragment given the Uri string under imageResKey. Back presses pop inner fragments before
 * the activity's own back handling runs.
 */
package me.picbox.activity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.fragment.CropFragment;
import me.picbox.service.PublishFeedService;
import me.picbox.social.auth.SocialAuth;

public class UploadActivity extends SwipeBackActivity {

 	public static final String uploadStackKey="upload_stack";
	public static final String imageResKey = "image_res";


 	@Override
	public boolean handleBackPress() {
		boolean rst=false;
		FragmentManager fm= getSupportFragmentManager();
		if (fm.getBackStackEntryCount()>1) {
			fm.popBackStack();
			rst = true;
		}else{
			rst = super.handleBackPress();
		}
		return rst;		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Results from a social login screen are passed on to SocialAuth, which checks requestCode
	    // itself.
	    SocialAuth.onLoginActivityResult(requestCode, resultCode, data);

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	   
	   super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_upload);
	    
	    
	    
	    
	    Uri data = getIntent().getData();
	    if (data==null &&Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
	         
	                   ClipData clip = getIntent().getClipData();
	                    if (clip != null && clip.getItemCount() > 0) {
	                         data = clip.getItemAt(0).getUri();
	                    }
	             
	    }
 
		if (data==null ) {
			data = (Uri) getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
		}
		if (data==null) {
			finish();
			return;
		}
		
	    if (BaseApplication.getInstance().getPublishFeedBinder()==null) {
	    	// Binding on the application context, with the application as the connection, ties the
	    	// service to the app's lifetime rather than to this activity.
	    	getApplicationContext().bindService(new Intent(this, PublishFeedService.class), BaseApplication.getInstance(), Context.BIND_AUTO_CREATE);
		}
		CropFragment cropFragment  =new CropFragment();
		Bundle args=new Bundle();
		// The Uri is passed as a string; CropFragment reads it under imageResKey.
		args.putString(imageResKey, data.toString());
		cropFragment.setArguments(args);	

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.container, cropFragment );
		// This back stack entry is what makes handleBackPress count at least one.
		ft.addToBackStack(null);
		ft.commit();
	}
	
	    
	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}
	  

}
