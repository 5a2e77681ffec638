package me.picbox.fragment;

/**
 * Two hooks a fragment implements: a visibility flag and onRefresh2.
 */
public interface ScrollableFragmentCallback {
    void onVisibilityChanged(boolean visible);
    void onRefresh2();
}
