/*
 * A no-op callback passed to MediaScannerConnection.scanFile when the scan result is not needed.
 */
package me.picbox.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class EmptyScanListener implements MediaScannerConnection.OnScanCompletedListener{
	@Override
	public void onScanCompleted(String path, Uri uri) {}
}
