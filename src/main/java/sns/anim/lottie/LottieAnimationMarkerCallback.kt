/*
 * Callbacks for when playback reaches a Lottie marker's start or end frame. Both default to
 * no-ops, so implementers override only what they need.
 */
package sns.anim.lottie

import sns.anim.SnsAnimationPlayerView
import sns.anim.scene.data.AnimationMedia
import com.airbnb.lottie.model.Marker

interface LottieAnimationMarkerCallback {
    fun onAnimationMarkerStart(
        view: SnsAnimationPlayerView<*>,
        media: AnimationMedia,
        marker: Marker,
        frame: Float
    ) {
    }

    fun onAnimationMarkerEnd(
        view: SnsAnimationPlayerView<*>,
        media: AnimationMedia,
        marker: Marker,
        frame: Float
    ) {
    }
}
