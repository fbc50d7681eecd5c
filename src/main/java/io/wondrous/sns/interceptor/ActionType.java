package io.wondrous.sns.interceptor;

/**
 * The user actions on the live screens that the app may check before it lets them run.
 */
public enum ActionType {
    REQUEST_GUEST,
    FAVOURITE_STREAMER,
    SEND_GIFT,
    BLOCK_USER
}
