/*
 * Lists the states a video call's data can carry, NONE included.
 */
package io.wondrous.sns.data.model.videocall

enum class VideoCallState {
    NONE,
    DIALING,
    ACCEPTED,
    REJECTED,
    CANCELLED
}
