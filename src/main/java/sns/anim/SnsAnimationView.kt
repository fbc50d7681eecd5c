package sns.anim

/**
 * Holds the listener type the animation player views report playback to.
 */
interface SnsAnimationView {

    /**
     * Every method does nothing unless overridden.
     */
    interface AnimationListener {
        fun onAnimationStart(view: SnsAnimationPlayerView<*>) {}

        fun onAnimationEnd(view: SnsAnimationPlayerView<*>) {}

        fun onAnimationCancel(view: SnsAnimationPlayerView<*>) {}

        fun onAnimationRepeat(view: SnsAnimationPlayerView<*>) {}

        fun onAnimationFail(view: SnsAnimationPlayerView<*>, error: Throwable) {}
    }
}
