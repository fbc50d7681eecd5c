package io.wondrous.sns.consumables.mysterybox

import com.airbnb.lottie.LottieAnimationView

/**
 * Moves the chest animation to the marker range of each update and sets how often it repeats.
 */
internal class MysteryBoxFrameObserver(
    private val animationView: LottieAnimationView
) : (ConsumablesMysteryBoxAnimMarkers) -> Unit {

    override fun invoke(markers: ConsumablesMysteryBoxAnimMarkers) {
        animationView.setMinAndMaxFrame(markers.minFrame, markers.maxFrame, true)
        animationView.repeatCount = markers.repeatCount
    }
}
