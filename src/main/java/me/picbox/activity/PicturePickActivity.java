/*
 * Shows local images in a grid, grouped into albums listed in a spinner. Albums passed to
 * setFolders fill the spinner, choosing an album calls selectFolder to load its paths into the
 * grid adapter, and a grid tap acts by pickMode: 3 opens a preview of nearby images, 1 returns the
 * tapped path at once, and 2 toggles it in selectedPaths. The chosen paths go back to the caller
 * through finishWithResult, while back sends RESULT_CANCELED.
 */
package me.picbox.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Spinner;

import butterknife.Bind;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.picbox.R;
import me.picbox.base.BaseApplication;
import me.picbox.fragment.LocalImageInfoFragment;
import me.picbox.model.ImageItemData;

public class PicturePickActivity extends SwipeBackActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

    public static final String extraPickPhotoData="extra_pick_photo_data";
    public static final String extraPickIsPhotos="extra_pick_is_photos";
    /**
     * Read from extraPickIsPhotos in onCreate, where it defaults to 3, the preview-only mode
     * handled in onItemClick.
     */
    int pickMode;// 1 single ,2 multiple
    @Bind(R.id.gridview)
    GridView gridview;

    @Bind(R.id.spinner) Spinner spinner;

    private GridAdapter imageAdapter;

    /**
     * Starts empty, but onCreate replaces it with any list the caller passed under
     * extraPickPhotoData, so earlier picks arrive already selected.
     */
    ArrayList<String> selectedPaths=new ArrayList<>();
    /**
     * Spinner positions index into this list in onItemSelected, so its order must match the
     * spinner adapter's order.
     */
    List<LocalAlbum> folders = new ArrayList<>();

 


    @SuppressLint("NewApi")
	private void toggleSelection(String imgPath) {             //选择或未选择

        if (!selectedPaths.contains(imgPath)) {
            selectedPaths.add(imgPath);
           
        }else {

            selectedPaths.remove(imgPath);
        }
        imageAdapter.notifyDataSetChanged();

         invalidateOptionsMenu();
    }

    
    /**
     * The result's data Uri is the first entry of selectedPaths, and the extra carries the whole
     * list, so the caller gets both a single pick and a multiple pick.
     */
    private void finishWithResult(){
    
    Intent intent = new Intent();
    intent.setData(Uri.parse(selectedPaths.get(0)));
    intent.putExtra(extraPickPhotoData,selectedPaths);
   this.setResult(RESULT_OK, intent);
    finish();

    }

    /**
     * A null list is ignored, so the grid keeps its previous items.
     */
    public void setImagePaths(ArrayList<String> paths) {
        if (paths != null) {
            imageAdapter.setItems(paths);
        }
    }


    /**
     * Copies the albums into the existing folders list, not a new one, and then sets a fresh
     * spinner adapter so the spinner shows the new list.
     */
    public void setFolders(List<LocalAlbum> folderList) {
    	
     
            try {
                folders.clear();
                folders.addAll(folderList);
                spinner.setAdapter(new PickerAdapter(this));  
            } catch (Exception e) {

            }
        
    }

    public List<LocalAlbum> getFolders() {
       
        return null;
    }


    /**
     * Scrolling back to position 0 keeps the view from staying at an old offset that the new album
     * may not have.
     */
    public void selectFolder(LocalAlbum f) {
        
            setImagePaths(f.getPaths());
            gridview.smoothScrollToPosition(0);
        
    }


    public void deleteImageFile(String imageFilePath) {
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver cr = BaseApplication.getInstance().getContentResolver();
        try {
           // Removes MediaStore rows whose DATA column equals the given path, using a bound
           // argument, so quotes in the path need no escaping.
           cr.delete(contentUri, MediaStore.Images.Media.DATA + "=?", new String[]{imageFilePath});
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    public void refreshFolders() {
    }

   



    @Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	if(getIntent()!=null){
		// The extra is read twice; a null result keeps the existing empty list.
		selectedPaths=getIntent().getStringArrayListExtra(extraPickPhotoData)==null?selectedPaths:getIntent().getStringArrayListExtra(extraPickPhotoData);
	   pickMode=getIntent().getIntExtra(extraPickIsPhotos, 3);
		}

	  setContentView(R.layout.activity_photo_pick);

    imageAdapter = new GridAdapter(this);

    gridview.setAdapter(imageAdapter);

    gridview.setOnItemClickListener(this);

    spinner.setOnItemSelectedListener(this);

	
	
	// From Honeycomb on, plain execute() runs tasks one at a time, so the thread pool executor is
	// used to let this load run alongside other tasks.
	if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.HONEYCOMB) {
		new ImageLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	} else {
	     new ImageLoadTask(this).execute();
	}

	if (getToolbar()!=null) {

		 getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	     getSupportActionBar().setDisplayShowTitleEnabled(false);
	      this.toolbar.setTitle(R.string.picture_select);
		  
	}
	 

   	 
}


 
	
	 
	 
	
   
@SuppressLint("NewApi")
	@Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    final String path = imageAdapter.getPath(position);
   if(pickMode==3){
	   ImageItemData show=new ImageItemData();
	   show.image=path;
	   show.smallImg=path;
	   ArrayList<ImageItemData> list=new ArrayList<ImageItemData>();
	   // up to 50 images on each side of the clicked one
	   int begin=position-50<0?0:position-50;
	   int end =position+50>imageAdapter.getCount()?imageAdapter.getCount():position+50;
	   for (int i=begin;i<end;i++) {
		   ImageItemData item=new ImageItemData();
		   final String itemPath = imageAdapter.getPath(i);
		   item.image=itemPath;
		   item.smallImg=itemPath;
		   
		   Log.i("test", itemPath);
		   list.add(item);
	   }
	  
	    LocalImageInfoFragment.start(this.getInstance(), list, show);
   }
   if(pickMode==1){
	   // Single mode appends to any paths already preselected, and finishWithResult uses the first
	   // of them as the data Uri.
	   selectedPaths.add(path);
	   finishWithResult();
	   }
   if(pickMode==2){
	   toggleSelection(path);
       invalidateOptionsMenu();
   }
  
   
   
  
  }

@Override
public void onItemSelected(AdapterView<?> parent, View view, int position,
		long id) {
	 selectFolder(folders.get(position));
}

@Override
public void onNothingSelected(AdapterView<?> parent) {
	
}

@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean b= false;
	// Back ends the pick with RESULT_CANCELED and returns true so the key is consumed; other keys
	// go to the superclass.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
        setResult(RESULT_CANCELED);
        finish();
   b = true;
  } else {
   b = super.onKeyDown(keyCode, event);
  }
  return b;
}

@Override
protected void onPause() {
	
	super.onPause();
		  // The page name must match the one in onResume so each page start is paired with its
		  // end.
		  MobclickAgent.onPageEnd( "PicturePickAty" ); 
			MobclickAgent.onPause(this);
}

@Override
protected void onResume() {
	 
	super.onResume();
	 MobclickAgent.onPageStart("PicturePickAty" ); 

		MobclickAgent.onResume(this);
	
}

 




}
