package me.picbox.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import me.picbox.R;

class CropImageTarget implements com.squareup.a.bt {
    final CropFragment cropFragment;

    CropImageTarget(CropFragment cropFragment) {
        this.cropFragment = cropFragment;
    }

    @Override
    public void a(Bitmap bitmap, com.squareup.a.av from) {
        // The loaded bitmap goes straight into the crop view.
        cropFragment.cropImageView.setImageBitmap(bitmap);
    }

    /**
     * Shows the load-error toast; the drawable argument is not read.
     */
    @Override
    public void a(Drawable drawable) {
        Toast.makeText(cropFragment.getContext(), R.string.loading_image_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(Drawable drawable) {

    }

}
