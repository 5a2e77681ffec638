/*
 * Shows one Wallpaper, passed as a serializable extra, by loading its image with Picasso into
 * loadCallback, while download progress for the same URL is reported to imageCallback. Tapping the
 * content view triggers CloseClickListener, and onDestroy cancels the request by its tag. Both the
 * start and the finish of this activity use no transition animation.
 */
package me.picbox.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.social.model.Wallpaper;
import me.picbox.utils.ProgressCallback;

public class SetWallpaperActivity extends BaseActivity {

	public static final int statusIdle =0;
	public static final int statusDone = 1;


	/**
	 * Extra key under which start stores the Wallpaper that onCreate reads back.
	 */
	public static final String extraWallpaper ="wp";

	final ExecutorService executor = Executors.newFixedThreadPool(1);
	private Wallpaper wallpaper;
	final Handler handler = new ProgressHandler(this);
	@Bind(R.id.progress_layout)
	View progressLayout;
	@Bind(R.id.progress)
	ProgressBar progressBar;
	@Bind(R.id.progress_tip)
	TextView progressTip;
	Target loadCallback=new WallpaperTarget(this);
	ProgressCallback imageCallback=new ProgressListener(this);


	public static void start(Activity activity, Wallpaper wallpaper) {
		Intent intent = new Intent(activity, SetWallpaperActivity.class);
		intent.putExtra(SetWallpaperActivity.extraWallpaper, wallpaper);
		activity.startActivity(intent);
		activity.overridePendingTransition(0, 0);
	}
	 @Override
	 public void finish() {
		 super.finish();
		 overridePendingTransition(0, 0);
	 }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallpaper);
		// A zero color makes the window background fully transparent.
		getWindow().setBackgroundDrawable( new ColorDrawable(0));
		getWindow().getDecorView().setBackgroundDrawable(null);
		wallpaper = (Wallpaper)getIntent().getSerializableExtra(extraWallpaper);
		if (wallpaper==null) {
			finish();
		}else{
 			 int minH= BaseApplication.getInstance().getWallpaperDesiredMinimumHeight();
			 // The download URL is preferred over the display image; onDestroy must choose the key
			 // the same way, or cancelTag will not match this request's tag.
			 String woImg=wallpaper.downloadImg==null?wallpaper.image:wallpaper.downloadImg;	
			 BaseApplication.getInstance().getDownloader().setProgressCallback(woImg, imageCallback);
			 // The memory policy skips both reading and writing the memory cache, so this large
			 // bitmap is never cached. With a resize box of 9999 by minH and centerInside, the
			 // height ends up at minH unless the image is very wide: for example, a 2000x3000
			 // image with minH 1920 scales by 0.64 to 1280x1920.
			 BaseApplication.getInstance().getPicasso()
			 .load(woImg)
			 .tag(woImg)
			 .memoryPolicy(MemoryPolicy.NO_CACHE,
					 MemoryPolicy.NO_STORE)
					 .priority(Picasso.Priority.HIGH)
			 .resize(9999, minH)
			 .centerInside()
			 .into(loadCallback);

			 getContentView().setOnClickListener(new CloseClickListener(this));
			 
		}
		
		
	}
	
	 @Override
	public void onDestroy() {


		 // The wallpaper is null when onCreate finished early, and then no request was started.
		 if(wallpaper!=null){
			 String woImg=wallpaper.downloadImg==null?wallpaper.image:wallpaper.downloadImg;
			 BaseApplication.getInstance().getPicasso().cancelTag(woImg);
		 }
		 executor.shutdown();
		 super.onDestroy();
	}

}
