/*
 * Immutable snapshot of video stream figures; @JvmOverloads also gives Java callers a
 * five-argument constructor with dualStreamModeEnabled set to false.
 */
package com.meetme.broadcast.event

data class BroadcastVideoStats @JvmOverloads constructor(
    @JvmField val framerate: Int,
    @JvmField val bitrate: Int,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val streamType: Int,
    @JvmField val dualStreamModeEnabled: Boolean = false,
) {

    /**
     * Rate-only form: width, height and streamType are all set to 0, so the stats carry no frame
     * size.
     */
    constructor(
        framerate: Int,
        bitrate: Int,
        dualStreamModeEnabled: Boolean,
    ) : this(framerate, bitrate, 0, 0, 0, dualStreamModeEnabled)

}
