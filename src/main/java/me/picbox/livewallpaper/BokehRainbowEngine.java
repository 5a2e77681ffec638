package me.picbox.livewallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Soft circles of light that drift, swell and fade on a black background, their colours stepping
 * round the hue circle. Expired particles are replaced, a few per frame, so they keep coming in
 * out of step.
 */
class BokehRainbowEngine extends AnimationEngine {

    private static final int MAX_PARTICLES = 40;

    private static final int SPAWN_PER_FRAME = 2;

    private final List<BokehParticle> particles = new ArrayList<BokehParticle>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Random random = new Random();

    private float hue;

    BokehRainbowEngine(BaseWallpaperService service) {
        super(service);
    }

    @Override
    protected void drawFrame() {
        SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            updateParticles(canvas.getWidth(), canvas.getHeight());
            canvas.drawColor(Color.BLACK);
            for (BokehParticle particle : particles) {
                paint.setColor(particle.color);
                paint.setAlpha(particle.alpha);
                canvas.drawCircle(particle.x, particle.y, particle.size, paint);
            }
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    private void updateParticles(int width, int height) {
        Iterator<BokehParticle> iterator = particles.iterator();
        while (iterator.hasNext()) {
            BokehParticle particle = iterator.next();
            particle.update();
            if (particle.isExpired()) {
                iterator.remove();
            }
        }
        for (int i = 0; i < SPAWN_PER_FRAME && particles.size() < MAX_PARTICLES; i++) {
            // 7 degrees of hue per particle walks the rainbow in about 50 particles.
            hue = (hue + 7) % 360;
            int color = Color.HSVToColor(new float[]{hue, 0.6f, 1f});
            float size = width / 20f + random.nextFloat() * width / 10f;
            // 2 to 6 seconds at 25 frames per second.
            int lifetime = 50 + random.nextInt(100);
            particles.add(new BokehParticle(random.nextFloat() * width, random.nextFloat() * height, size, color, lifetime));
        }
    }
}
