package me.picbox.social.adapter;

/**
 * Runs the adapter's scale-in animation from a(); b() is left empty.
 */
class ImageLoadCallback implements com.squareup.a.m {

    final WallpaperListAdapter adapter;
    final WallpaperViewHolder holder;

    ImageLoadCallback(WallpaperListAdapter adapter, WallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a() {
        adapter.animateItem(holder);
    }

    @Override
    public void b() {

    }
}
