/*
 * Callback that LocalImageGridAdapter.setSelectionMode calls with the new mode.
 */
package me.picbox.social.adapter;

public interface SelectionModeListener {
    public void onSelectionModeChanged(boolean mode);
}
