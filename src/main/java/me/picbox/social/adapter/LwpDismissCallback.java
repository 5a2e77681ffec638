package me.picbox.social.adapter;

/**
 * When a() is called, the holder is animated back in; b() is ignored.
 */
class LwpDismissCallback implements com.squareup.a.m {
    final LwpListAdapter adapter;
    final LwpListAdapter.LiveWallpaperViewHolder holder;

    LwpDismissCallback(LwpListAdapter adapter, LwpListAdapter.LiveWallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a() {
        adapter.animateIn(holder);
    }

    @Override
    public void b() {
        // do nothing
    }
}
