/*
 * Tick posted by AnimationEngine: it queues the next tick through scheduleFrame before drawing the
 * current frame.
 */
package me.picbox.livewallpaper;

class FrameTicker implements Runnable {
    final AnimationEngine engine;

    FrameTicker(AnimationEngine engine) {
        this.engine = engine;
    }

    public void run() {
        engine.scheduleFrame();
        engine.drawFrame();
    }
}
