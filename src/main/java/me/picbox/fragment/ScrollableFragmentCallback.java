package me.picbox.fragment;

/**
 * Two hooks a fragment implements: a visibility flag and onTabShown.
 */
public interface ScrollableFragmentCallback {
    void onVisibilityChanged(boolean visible);
    void onTabShown();
}
