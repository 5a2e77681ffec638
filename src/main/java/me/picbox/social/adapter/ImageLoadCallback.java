package me.picbox.social.adapter;

/**
 * Runs the adapter's scale-in animation from onSuccess(); onError() is left empty.
 */
class ImageLoadCallback implements com.squareup.picasso.Callback {

    final WallpaperListAdapter adapter;
    final WallpaperViewHolder holder;

    ImageLoadCallback(WallpaperListAdapter adapter, WallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        adapter.animateItem(holder);
    }

    @Override
    public void onError() {

    }
}
