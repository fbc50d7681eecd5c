package io.wondrous.sns.overlays.viewer;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import io.wondrous.sns.overlays.OverlayConfig;

/**
 * The library's own part of the viewer level-up overlay's config. It adds no limit of its own, so
 * the app's config, joined with this one, decides where the overlay shows.
 */
public class ViewerDefaultOverlayConfig implements OverlayConfig {

    @Override
    public boolean shouldShowForActivity(@NonNull FragmentActivity activity) {
        return true;
    }
}
