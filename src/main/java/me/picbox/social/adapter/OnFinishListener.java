/*
 * A callback with one no-argument method, onFinish, for signalling completion.
 */
package me.picbox.social.adapter;

public interface OnFinishListener {

    void onFinish();
}
