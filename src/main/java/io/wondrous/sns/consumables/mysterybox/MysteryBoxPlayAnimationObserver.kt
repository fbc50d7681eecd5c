package io.wondrous.sns.consumables.mysterybox

import com.airbnb.lottie.LottieAnimationView

/**
 * Starts the chest animation from the current marker range.
 */
internal class MysteryBoxPlayAnimationObserver(
    private val animationView: LottieAnimationView
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        animationView.playAnimation()
    }
}
