/*
 * Contract for showing, detecting and closing a streamer profile view from either a Fragment or a
 * FragmentActivity. create() takes the profile data and returns a Builder, and the Builder's
 * show() overloads do the display later. exists() and closeIfFound() report on, or close, a view
 * that is already open in the given host. The interface also holds a constant whose initializer
 * runs initialize() when the interface is first initialized.
 */
package io.wondrous.sns.streamerprofile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.wondrous.sns.data.model.SnsVideo;

public interface StreamerProfileViewManager {

    /**
     * Interface fields are implicitly public static final, so this initializer runs once, the
     * first time the interface itself is initialized.
     */
    boolean initialized = initialize();

    // Builds a no-op implementation that is discarded right away.
    static boolean initialize() {
        // The anonymous object is never stored or returned, so its methods are never reached
        // through this call.
        new StreamerProfileViewManager() {
            @Override
            public Builder create(
                    @NonNull String userId,
                    @NonNull String username,
                    @NonNull String firstName,
                    @NonNull String lastName,
                    @NonNull String avatarUrl,
                    @Nullable SnsVideo currentVideo,
                    @Nullable String lastSeen, @Nullable String distance,
                    boolean showFollow,
                    boolean showBlock,
                    boolean showReport,
                    boolean showShare,
                    boolean showMessage,
                    boolean isClaimedBySelf,
                    boolean filterEmptyFullName) {
                return new Builder() {
                    @Override
                    public void show(Fragment fragment) {
                        // Do nothing
                    }

                    @Override
                    public void show(FragmentActivity activity) {
                        // Do nothing
                    }
                };
            }

            @Override
            public boolean exists(Fragment fragment) {
                return false;
            }

            @Override
            public boolean exists(FragmentActivity activity) {
                return false;
            }


            @Override
            public boolean closeIfFound(Fragment fragment) {
                return false;
            }

            @Override
            public boolean closeIfFound(FragmentActivity activity) {
                return false;
            }

        };
        // The method always returns true, so initialized is always true.
        return true;
    }

    Builder create(
            @NonNull String userId,
            @NonNull String username,
            @NonNull String firstName,
            @NonNull String lastName,
            @NonNull String avatarUrl,
            @Nullable SnsVideo currentVideo,
            @Nullable String lastSeen,
            @Nullable String distance,
            boolean showFollow,
            boolean showBlock,
            boolean showReport,
            boolean showShare,
            boolean showMessageButton,
            boolean isClaimedBySelf,
            boolean filterEmptyFullName
    );

    /**
     * Carries the captured profile data, with one show() overload for each kind of host.
     */
    public static interface Builder {
        void show(Fragment fragment);
        void show(FragmentActivity activity);
    }

    boolean exists(Fragment fragment);
    boolean exists(FragmentActivity activity);
    /**
     * Returns true only when an open view was found and closed.
     */
    boolean closeIfFound(Fragment fragment);
    boolean closeIfFound(FragmentActivity activity);

}
