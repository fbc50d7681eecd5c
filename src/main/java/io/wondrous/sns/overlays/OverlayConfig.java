package io.wondrous.sns.overlays;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Says on which screens an overlay (an incoming call, a level-up) may be shown.
 */
public interface OverlayConfig {

    boolean shouldShowForActivity(@NonNull FragmentActivity activity);

    /**
     * Any fragment of an activity that shows the overlay may show it too, unless a config says
     * otherwise.
     */
    default boolean shouldShowForFragment(@NonNull Fragment fragment) {
        return true;
    }
}
