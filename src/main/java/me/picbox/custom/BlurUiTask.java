package me.picbox.custom;

class BlurUiTask implements Runnable {
    final BlurTask task;

    BlurUiTask(BlurTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // overlayRadius is used as contrast, startAlpha as brightness, and endAlpha as saturation.
        task.activity.replaceBitmap(BitmapUtils.adjustContrastBrightness(task.activity.currentBitmap, task.overlayRadius, task.startAlpha));
        task.activity.replaceBitmap(BitmapUtils.adjustSaturation(task.activity.currentBitmap, task.endAlpha));
        task.activity.graffitiView.setImageBitmap(task.activity.currentBitmap);
        // Cleared only after the view holds the final bitmap.
        task.activity.blurring = false;
    }
}
