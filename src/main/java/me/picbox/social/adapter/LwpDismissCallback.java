package me.picbox.social.adapter;

/**
 * When onSuccess() is called, the holder is animated back in; onError() is ignored.
 */
class LwpDismissCallback implements com.squareup.picasso.Callback {
    final LwpListAdapter adapter;
    final LiveWallpaperViewHolder holder;

    LwpDismissCallback(LwpListAdapter adapter, LiveWallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        adapter.animateIn(holder);
    }

    @Override
    public void onError() {
        // do nothing
    }
}
