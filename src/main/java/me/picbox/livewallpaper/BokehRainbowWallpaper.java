/*
 * Wallpaper service whose engines are BokehRainbowEngine instances, each given this service.
 */
package me.picbox.livewallpaper;

public class BokehRainbowWallpaper extends BaseWallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new BokehRainbowEngine(this);
    }
}
