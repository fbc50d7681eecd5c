package io.wondrous.sns.data.model.userids;

import androidx.annotation.NonNull;

import java.util.Locale;

/**
 * Small helper class for building and handling standardized user ids
 */
public class UserIds {

    /**
     * For example, "abc:user:42" gives "42". Ids without a lowercase namespace and ":user:" are
     * returned unchanged.
     */
    @Deprecated
    public static String extractUserId(@NonNull String userId) {
        if (userId.matches("^[a-z]+:user:.*$")) {
            return userId.split(":user:", -1)[1];
        } else {
            return userId;
        }
    }

    @Deprecated
    public static String toUserId(@NonNull String userId, @NonNull String namespace) {
        if (userId.matches("^[a-z]+:user:.*$")) {
            // Assume user id is already prefixed with the namespace
            return userId;
        }

        // For example, "42" with namespace "abc" becomes "abc:user:42". The namespace itself is
        // not checked against the pattern.
        return namespace + ":user:" + userId;
    }

    @Deprecated
    public static boolean isUserId(@NonNull String userId) {
        return userId.matches("^[a-z]+:user:.*$");
    }

    /**
     * True for a standardized user id of a social network's user, e.g. "meetme:user:42".
     */
    public static boolean isNetworkUserId(@NonNull String userId) {
        return isUserId(userId);
    }

    /**
     * Builds the standardized user id of a user of a social network, e.g. ("42", "MEETME") gives
     * "meetme:user:42".
     */
    public static String create(@NonNull String networkUserId, @NonNull String socialNetworkName) {
        return socialNetworkName.toLowerCase(Locale.ROOT) + ":user:" + networkUserId;
    }
}
