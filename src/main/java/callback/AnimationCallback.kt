package callback

import sns.anim.scene.data.AnimationMedia

/**
 * Told when an animation that was handed to a player starts, ends or fails.
 */
interface AnimationCallback {

    fun onAnimationStarted(media: AnimationMedia)

    fun onAnimationEnded(media: AnimationMedia, isQueueEmpty: Boolean)

    fun onAnimationFailed(media: AnimationMedia, throwable: Throwable?)
}
