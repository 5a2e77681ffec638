/*
 * Picasso Target for the avatar load. A loaded bitmap goes straight to User.updateAvatar with a
 * null second argument, a failed load shows a short toast, and the placeholder stage does nothing.
 */
package me.picbox.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import me.picbox.R;
import me.picbox.social.model.User;

/**
 * Receives the picked avatar, scaled down, and uploads it as the current user's avatar.
 */
class AvatarLoadTarget implements Target {
    final UserInfoUpdateFragment fragment;

    AvatarLoadTarget(UserInfoUpdateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        User.updateAvatar(bitmap, null);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        // A detached fragment returns null from getContext(), and makeText needs a context, so the
        // toast is skipped then.
        if (fragment.getContext() != null) {
            Toast.makeText(fragment.getContext(), R.string.loading_image_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
