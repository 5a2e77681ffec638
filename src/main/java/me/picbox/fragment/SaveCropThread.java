/*
 * Background thread that writes the cropped bitmap as a JPEG into the crop cache directory and
 * stores its path on CropFragment. It reports the outcome to the fragment's handler with arg1 set
 * to 1 on success or 2 on any exception.
 */
package me.picbox.fragment;

import android.graphics.Bitmap;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

import me.picbox.AppConfig;
import me.picbox.base.BaseApplication;

class SaveCropThread extends Thread {
    final CropFragment cropFragment;

    SaveCropThread(CropFragment cropFragment) {
        this.cropFragment = cropFragment;
    }

    @Override
    public void run() {
        try {
            Bitmap cropBitmap = cropFragment.getCroppedImage();
            // The cached file takes the source file's name, so cropping the same source again
            // replaces the earlier result.
            File cachedFile = new File(BaseApplication.CROP_IMG_PATH, new File(cropFragment.imageUri).getName());
            if (cachedFile.exists()) {
                cachedFile.delete();
            }
            FileOutputStream out = new FileOutputStream(cachedFile);
            try {
                cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                // Closed in finally so the stream is released even when compression throws.
                out.close();
            }
            // Set before the success message is sent, so the handler reads the new path.
            cropFragment.cachedImagePath = cachedFile.getAbsolutePath();
        } catch (Exception e) {
            if (AppConfig.DebugFlags)
                Log.i("CropFragment", e.getMessage());
            Message notifyMsg = new Message();
            notifyMsg.arg1 = 2;
            cropFragment.handler.sendMessage(notifyMsg);
            return;
        }

        Message msg = new Message();
        msg.arg1 = 1;
        cropFragment.handler.sendMessage(msg);
    }
}
