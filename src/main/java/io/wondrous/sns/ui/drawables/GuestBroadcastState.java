package io.wondrous.sns.ui.drawables;

/**
 * The guest broadcast state that the guest icons show: the broadcaster's guest button (its
 * drawable level is the ordinal) and the viewer's overflow menu guest item.
 */
public enum GuestBroadcastState {
    BROADCASTER_NONE,
    BROADCASTER_NEW_REQUESTS,
    VIEWER_INACTIVE,
    VIEWER_PENDING,
    VIEWER_ACTIVE
}
