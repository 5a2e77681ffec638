/*
 * Picasso target that puts a loaded bitmap into the CropFragment crop view and shows an error
 * toast if loading fails. The prepare callback does nothing.
 */
package me.picbox.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import me.picbox.R;

class CropImageTarget implements Target {
    final CropFragment cropFragment;

    CropImageTarget(CropFragment cropFragment) {
        this.cropFragment = cropFragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Picasso delivers target callbacks on the main thread, so the view can be updated
        // directly here.
        cropFragment.cropImageView.setImageBitmap(bitmap);
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
        Toast.makeText(cropFragment.getContext(), R.string.loading_image_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {

    }

}
