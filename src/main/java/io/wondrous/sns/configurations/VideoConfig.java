/*
 * Supplies optional video profile names for broadcaster, guest, video-calling and next-date
 * contestant roles. Every getter is a default method returning null. An implementation therefore
 * overrides only the profiles it sets, and callers must handle null as no profile given.
 */
package io.wondrous.sns.configurations;

import androidx.annotation.Nullable;

public interface VideoConfig {
    /**
     * Configuration that keeps the default value of every video profile
     */
    public static VideoConfig DEFAULT = new VideoConfig() {};

    @Deprecated
    @Nullable
    default String getVideoProfile() {
        return null;
    }

    @Deprecated
    @Nullable
    default String getGuestVideoProfile() {
        return null;
    }

    /**
     * Returns null unless an implementation overrides it with a profile name.
     */
    @Nullable
    default String getVideoCallingVideoProfile() {
        return null;
    }

    @Nullable
    default String getNextDateContestantVideoProfile() {
        return null;
    }
}
