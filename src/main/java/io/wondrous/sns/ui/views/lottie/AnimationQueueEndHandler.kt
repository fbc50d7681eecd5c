package io.wondrous.sns.ui.views.lottie

import sns.anim.scene.data.AnimationMedia
import com.airbnb.lottie.model.Marker

/**
 * Told when playback of a media passes the start or end frame of one of its markers.
 */
interface AnimationQueueEndHandler {
    fun onFrameMarkerStart(media: AnimationMedia, marker: Marker, frame: Float)

    fun onFrameMarkerEnd(media: AnimationMedia, marker: Marker, frame: Float)
}
