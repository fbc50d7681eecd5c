package io.wondrous.sns.overlays;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

/**
 * An overlay (an incoming call, a level-up, challenge toasts) kept as a fragment on the screens its
 * config allows.
 */
public abstract class OverlayService {

    @NonNull
    public final OverlayConfig config;

    protected OverlayService(@NonNull OverlayConfig config) {
        this.config = config;
    }

    /** Adds the overlay's fragment to the manager unless it is there already. */
    public abstract void add(@NonNull FragmentManager fragmentManager);

    /** Removes the overlay's fragment from the manager. */
    public abstract void remove(@NonNull FragmentManager fragmentManager);
}
