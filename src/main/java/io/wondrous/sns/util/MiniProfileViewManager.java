/*
 * Contract for checking, closing and showing a mini-profile from either a Fragment or a
 * FragmentActivity host. The create methods take the profile options and return a Builder, so the
 * host is only chosen when show is called.
 */
package io.wondrous.sns.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface MiniProfileViewManager {
    boolean exists(Fragment fragment);

    boolean closeIfFound(Fragment fragment);

    boolean exists(FragmentActivity activity);

    boolean closeIfFound(FragmentActivity activity);

    /**
     * The shorter overload leaves blockEnabled, isOwnProfile and topStreamerEnabled to the
     * implementation; MiniProfileFragmentManager sets all three to true.
     */
    Builder create(
        @NonNull String userId,
        @Nullable String streamId,
        @Nullable String videoId,
        @Nullable String followSource,
        boolean broadcasting,
        boolean viewingBroadcaster,
        boolean isBouncer,
        boolean nextDateGameActiveNow,
        @Nullable String configurationId,
        @Nullable String screenName,
        boolean showSendButton
    );

    /**
     * Flexible method to show profile, allowing consumers to define what options should be displayed in mini profile UI
     */
    Builder create(
        @NonNull String userId,
        @Nullable String streamId,
        @Nullable String videoId,
        @Nullable String followSource,
        boolean broadcasting,
        boolean viewingBroadcaster,
        boolean isBouncer,
        boolean blockEnabled,
        boolean isOwnProfile,
        boolean topStreamerEnabled,
        boolean nextDateGameActiveNow,
        @Nullable String configurationId,
        @Nullable String screenName,
        boolean showSendButton
    );

    /**
     * Holds the options from create; each show method picks the fragment manager of the host it is
     * given.
     */
    interface Builder {
        void show(Fragment fragment);

        void show(FragmentActivity activity);
    }
}
