/*
 * Drives a time-based animation on ImageProcessor's view. On each frame it takes the elapsed
 * milliseconds, capped at duration, and calls owner.animate with startValue plus delta times that
 * elapsed time. It then reposts itself through view.post.
 */
package me.picbox.custom;

class FrameAnimator implements Runnable {
    final ImageProcessor owner;
    final float duration;
    final long startTime;
    final float startValue;
    final float delta;
    final float targetY;
    final float step;

    FrameAnimator(ImageProcessor owner, float duration, long startTime, float startValue, float delta, float targetY, float step) {
        this.owner = owner;
        this.duration = duration;
        this.startTime = startTime;
        this.startValue = startValue;
        this.delta = delta;
        this.targetY = targetY;
        this.step = step;
    }

    @Override
    public void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with startValue 1, delta 0.002 and duration 250, it passes 1.2 after 100 ms;
        // from 250 ms on it passes 1.5 and stops.
        float min = Math.min(this.duration, currentTimeMillis - this.startTime);
        owner.animate(this.startValue + (this.delta * min), this.targetY, this.step);
        // Keep posting frames until the duration has elapsed
        if (min < this.duration) {
            this.owner.view.post(this);
        }
    }
}
