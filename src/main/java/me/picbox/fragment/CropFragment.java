/*
 * Lets the user choose a crop region of an image with a fixed 9:8 ratio and accept it from the
 * done menu item. onCreateView reads the image location from the "image_res" argument, sets a
 * minimum size of 1080x960 and calls initViews, which starts a Picasso load into loadTarget. The
 * targets, handler and save thread are separate classes that each receive this fragment. Choosing
 * done checks the crop rectangle against the minimum, then shows the progress bar and starts
 * SaveCropThread.
 */
package me.picbox.fragment;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import me.picbox.R;
import me.picbox.activity.BaseActivity;
import me.picbox.utils.ThemeUtils;
import me.picbox.view.cropper.CropImageView;

public class CropFragment extends Fragment {

    /**
     * Image location from the arguments; it may be a plain path with no URI scheme.
     */
    String imageUri;
    String cachedImagePath;
    @Bind(R.id.wp_cropImageView)
    CropImageView cropImageView;
    @Bind(R.id.wp_progress_bar)
    ProgressBar progressBar;
    private ViewGroup rootView;
    public static final String TAG = "CropFragment";

    /**
     * Returns null while no crop view is bound.
     */
    public Bitmap getCroppedImage(){
        return cropImageView != null ? cropImageView.getCroppedImage() : null;
    }

    /**
     * Picasso keeps only weak references to targets, so these are kept in fields to stop them
     * being collected before a load finishes.
     */
    private Target loadTarget = new CropLoadTarget(CropFragment.this);
    Target cropTarget = new CropImageTarget(CropFragment.this);

    Handler handler = new CropHandler(CropFragment.this);

    /**
     * Smallest accepted crop size in pixels, compared with the crop view's actual crop rectangle;
     * set in onCreateView.
     */
    private float minWidth;

    private float minHeight;

    protected void initViews(LayoutInflater inflater, Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.crop_image_activity_title);
        setHasOptionsMenu(true);
        // 9:8 equals 1080:960, so a crop exactly at the minimum size has the required ratio and is
        // accepted.
        cropImageView.setAspectRatio(9, 8);
        cropImageView.setFixedAspectRatio(true);

        Uri uri = Uri.parse(imageUri);
        if (uri.getScheme() == null) uri = Uri.parse("file://" + imageUri);

        // Requests a bitmap scaled to fit inside 64x64 with ALPHA_8 config, neither read from nor
        // stored in Picasso's memory cache, and delivered to loadTarget.
        Picasso.with(getContext()).load(uri)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).resize(64, 64).centerInside()
                .config(Bitmap.Config.ALPHA_8)
                .into(loadTarget);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_base, menu);
        // The done icon is tinted with the theme's toolbar color; mutate keeps the tint off other
        // users of the same drawable.
        int color = ThemeUtils.getThemeColor(getContext(), R.attr.wp_main_toolbar_color);
        MenuItem menuItem = menu.findItem(R.id.action_done);
        Drawable icon = menuItem.getIcon();
        icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        menuItem.setIcon(icon);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.activity_cropper, null);
        ButterKnife.bind(this, rootView);

        if (getArguments() != null) {
            imageUri = getArguments().getString("image_res");
        }

        this.minWidth = 1080.0F;
        this.minHeight = 960.0F;

        initViews(inflater, savedInstanceState);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {

            // When the crop view reports no rectangle nothing happens, but the click is still
            // reported as handled.
            RectF actualCropRect = cropImageView.getActualCropRect();
            if (actualCropRect != null) {
                // Either side below the minimum rejects the crop; for example, 1200x900 fails
                // because 900 is less than 960.
                if (actualCropRect.height() < minHeight
                        || actualCropRect.width() < minWidth) {
                    Toast.makeText(getContext(), R.string.wp_crop_image_too_small, Toast.LENGTH_SHORT).show();
                } else {
                    // The save runs on its own thread so it does not block the UI thread, and the
                    // progress bar shows while it runs.
                    progressBar.setVisibility(View.VISIBLE);
                    Thread thread = new SaveCropThread(CropFragment.this);
                    thread.start();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
