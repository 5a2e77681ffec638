/*
 * Holds the RippleView that is the item's root and the ImageView inside it, so binding and
 * animation can reach the image directly.
 */
package me.picbox.social.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import me.picbox.view.RippleView;

class WallpaperViewHolder extends RecyclerView.ViewHolder {

    RippleView rippleView;
    ImageView imageView;

    public WallpaperViewHolder(RippleView rippleView, ImageView imageView) {
        super(rippleView);
        this.rippleView = rippleView;
        this.imageView = imageView;
    }
}
