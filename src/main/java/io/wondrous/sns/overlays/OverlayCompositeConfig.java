package io.wondrous.sns.overlays;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Joins the app's overlay config with the library's default one: a screen shows the overlay only
 * when every config allows it.
 */
public class OverlayCompositeConfig implements OverlayConfig {

    private final OverlayConfig[] configs;

    public OverlayCompositeConfig(@NonNull OverlayConfig... configs) {
        this.configs = configs;
    }

    @Override
    public boolean shouldShowForActivity(@NonNull FragmentActivity activity) {
        for (OverlayConfig config : configs) {
            if (!config.shouldShowForActivity(activity)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean shouldShowForFragment(@NonNull Fragment fragment) {
        for (OverlayConfig config : configs) {
            if (!config.shouldShowForFragment(fragment)) {
                return false;
            }
        }
        return true;
    }
}
