package com.obbevio.live.stream.play.live.hud;

/**
 * Told when the live HUD shows or hides its ads banner.
 */
public interface OnAdsBannerVisibilityListener {
    void onAdsBannerVisibilityChange(boolean visible);
}
