/*
 * Callback that receives the new mode after the adapter switches between its normal, loading,
 * empty and error states.
 */
package me.picbox.social.adapter;

public interface OnStateChangeListener {

    void onModeChanged(@LoadState int mode);

}
