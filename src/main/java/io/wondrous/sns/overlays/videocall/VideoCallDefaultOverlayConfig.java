package io.wondrous.sns.overlays.videocall;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import io.wondrous.sns.overlays.OverlayConfig;

/**
 * The library's own part of the incoming video call overlay's config. It adds no limit of its
 * own, so the app's config, joined with this one, decides where the overlay shows.
 */
public class VideoCallDefaultOverlayConfig implements OverlayConfig {

    @Override
    public boolean shouldShowForActivity(@NonNull FragmentActivity activity) {
        return true;
    }
}
