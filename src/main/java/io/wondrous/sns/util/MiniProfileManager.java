package io.wondrous.sns.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builds the configuration of a mini profile dialog; the app component hands one out to the
 * screens that open mini profiles.
 */
public interface MiniProfileManager {

    @NonNull
    MiniProfileConfig createConfig(@NonNull String userId, boolean canFollow, boolean allowFollow, boolean allowBlock,
                                   boolean allowReport, boolean isClientStreamer, boolean isLive, boolean isVerified,
                                   boolean isFriend, @Nullable String name, @Nullable String avatarUrl,
                                   @Nullable String username, @Nullable String location, @Nullable String bio,
                                   @Nullable String source);
}
