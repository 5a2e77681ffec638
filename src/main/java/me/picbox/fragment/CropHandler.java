/*
 * Receives SaveCropThread messages on the thread that created this handler and acts on arg1. A
 * value of 1 means the crop was cached: it hides the progress bar and swaps in an UploadFragment
 * carrying the cached path. A value of 2 means saving failed, and it shows an error toast.
 */
package me.picbox.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import me.picbox.R;
import me.picbox.activity.UploadActivity;

class CropHandler extends Handler {
    final CropFragment cropFragment;

    CropHandler(CropFragment cropFragment) {
        this.cropFragment = cropFragment;
    }

    @Override
    public void handleMessage(Message inputMessage) {
        // Any other arg1 value is ignored.
        switch (inputMessage.arg1) {
            case 1:
                cropFragment.progressBar.setVisibility(View.INVISIBLE);
                // The fragment's context must be an UploadActivity, or the cast throws.
                UploadActivity activity = (UploadActivity)cropFragment.getContext();
                //inject upload fragment
                UploadFragment uploadFragment = new UploadFragment();
                Bundle bundle = new Bundle();
                bundle.putString("image_res", cropFragment.cachedImagePath);
                uploadFragment.setArguments(bundle);

                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out);
                ft.replace(R.id.container, uploadFragment);
                // The fade animations cover both entering and popping, and the back stack entry
                // lets back return to the crop screen.
                ft.addToBackStack(null);
                ft.commit();
                break;
            case 2:
                Toast.makeText(cropFragment.getContext(), R.string.loading_image_error, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
