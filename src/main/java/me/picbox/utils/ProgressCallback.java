package me.picbox.utils;

/**
 * Told how far a download has got, in percent (0 to 100).
 */
public interface ProgressCallback {
    void onProgress(int percent);
}
