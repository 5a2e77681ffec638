/*
 * Receives the new mode on every setSelectionMode call, including repeats during binding.
 */
package me.picbox.social.adapter;

public interface SelectionListener {
    public void onSelectionModeChanged(boolean selectionMode);
}
