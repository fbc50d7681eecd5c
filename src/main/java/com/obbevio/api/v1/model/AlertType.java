package com.obbevio.api.v1.model;

/**
 * The kinds of alert the server counts for a user. The ordinal also serves as the notification id
 * of the kind.
 */
public enum AlertType {
    UNKNOWN,
    FRIEND_REQUESTS,
    LIKES_YOU,
    MEET_ME,
    MESSAGES,
    PETS,
    LUV,
    VIEWERS,
    ONLINE_NOW,
    TMG_BROADCAST,
    TMG_FAVORITES_BLAST
}
