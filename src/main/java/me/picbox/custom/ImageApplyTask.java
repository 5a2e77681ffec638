/*
 * Deferred call that passes a RotatableBitmap and the save flag to ImageProcessor.process, so
 * processing runs on whatever thread later runs this task.
 */
package me.picbox.custom;

class ImageApplyTask implements Runnable {
    final ImageProcessor owner;
    final RotatableBitmap bitmap;
    final boolean save;

    ImageApplyTask(ImageProcessor owner, RotatableBitmap bitmap, boolean save) {
        this.owner = owner;
        this.bitmap = bitmap;
        this.save = save;
    }

    @Override
    public void run() {
        owner.process(bitmap, save);
    }
}
