package io.wondrous.sns.util;

import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.data.model.SnsVideo;

/**
 * Null-safe reads of a broadcast's ids and broadcaster; each returns null for a null video or a
 * video without user details.
 */
public final class SnsUtils {

    private SnsUtils() {
    }

    @Nullable
    public static String getVideoObjectId(@Nullable SnsVideo video) {
        return video == null ? null : video.getObjectId();
    }

    @Nullable
    public static SnsUserDetails getUserDetails(@Nullable SnsVideo video) {
        return video == null ? null : video.getUserDetails();
    }

    /**
     * The broadcaster's user object id.
     */
    @Nullable
    public static String getUserObjectId(@Nullable SnsVideo video) {
        SnsUserDetails userDetails = getUserDetails(video);
        return userDetails == null ? null : userDetails.getUser().getObjectId();
    }

    /**
     * The broadcaster's network user id.
     */
    @Nullable
    public static String getTmgUserNetworkId(@Nullable SnsVideo video) {
        SnsUserDetails userDetails = getUserDetails(video);
        return userDetails == null ? null : userDetails.getNetworkUserId();
    }
}
