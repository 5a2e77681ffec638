/*
 * Finishes a BlurTask on the UI thread by adjusting contrast, brightness and saturation of
 * currentBitmap and then showing the result in graffitiView.
 */
package me.picbox.custom;

class BlurUiTask implements Runnable {
    final BlurTask task;

    BlurUiTask(BlurTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.replaceBitmap(BitmapUtils.adjustContrastBrightness(task.activity.currentBitmap, task.brightness, task.contrast));
        task.activity.replaceBitmap(BitmapUtils.adjustSaturation(task.activity.currentBitmap, task.saturation));
        task.activity.graffitiView.setImageBitmap(task.activity.currentBitmap);
        // The busy flag is cleared only after the view holds the final bitmap.
        task.activity.blurring = false;
    }
}
