package io.wondrous.sns.androidx.lifecycle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.meetme.util.android.FragmentUtils;

/**
 * Counts as started only while the fragment is resumed and the fragment and its parents are
 * visible. It never passes STARTED, because ON_RESUME is not forwarded.
 */
@Deprecated
public class UserVisibleLifecycle extends LifecycleRegistry {

    /**
     * True only after an ON_RESUME that arrived while hidden, until the next ON_CREATE, ON_STOP,
     * ON_PAUSE or ON_DESTROY.
     */
    public boolean pendingStart;

    /**
     * Set by the fragment while its visibility hint, not its own lifecycle, holds this one at
     * CREATED; only a later hint starts it again.
     */
    public boolean stoppedByHint;

    /**
     * True while the fragment and all its parents are resumed, visible and hinted visible.
     */
    public static boolean isUserVisible(@NonNull Fragment fragment) {
        return FragmentUtils.isFragmentAndParentsVisible(fragment);
    }

    public UserVisibleLifecycle(@NonNull Fragment fragment) {
        super(fragment);
        // addObserver replays events up to the fragment's current state. A registry built late
        // therefore still reaches CREATED and checks visibility if the fragment is already
        // resumed.
        fragment.getLifecycle().addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                switch (event) {
                    // Passed through unchanged, and any deferred start is dropped.
                    case ON_CREATE:
                    case ON_DESTROY:
                    case ON_STOP:
                        pendingStart = false;
                        handleLifecycleEvent(event);
                        break;

                    // The fragment's own ON_START falls to default and is ignored. Starting waits
                    // for resume so that visibility can be checked first.
                    case ON_RESUME:
                        if (FragmentUtils.isFragmentAndParentsVisible(fragment)) {
                            handleLifecycleEvent(Lifecycle.Event.ON_START);
                        }
                        // Not visible yet: remember that ON_START is still pending
                        else {
                            pendingStart = true;
                        }
                        break;

                    // Pausing maps to stop, so this lifecycle drops back to CREATED while the
                    // fragment itself is still started.
                    case ON_PAUSE:
                        pendingStart = false;
                        handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                        break;

                    default:
                        break;
                }
            }
        });
    }
}
