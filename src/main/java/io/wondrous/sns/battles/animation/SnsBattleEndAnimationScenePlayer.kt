/*
 * Routes each battle-end animation to the left or right display manager. play asks the media for
 * its manager through a private extension, which picks the loser's side when the media tag equals
 * TAG_VALUE_LOSER and the winner's side otherwise. isLeftWinner decides which side is which, so it
 * must be set before play is called.
 */
package io.wondrous.sns.battles.animation

import sns.anim.AnimationDisplayManager
import sns.anim.scene.data.AnimationMedia
import sns.anim.scene.player.SnsAnimationSceneAnimationPlayer
import callback.AnimationCallback

class SnsBattleEndAnimationScenePlayer(
    private val leftAnimationsDisplayManager: AnimationDisplayManager,
    private val rightAnimationsDisplayManager: AnimationDisplayManager
) : SnsAnimationSceneAnimationPlayer {

    /**
     * Defaults to false, so until it is set the right side counts as the winner and the left as
     * the loser.
     */
    var isLeftWinner: Boolean = false

    override fun play(animation: AnimationMedia, callback: AnimationCallback) {
        animation.getAnimationsDisplayManager()
            .play(animation, callback)
    }

    private fun AnimationMedia.getAnimationsDisplayManager(): AnimationDisplayManager {
        // Any other tag value plays on the winner's side.
        return if (tag == TAG_VALUE_LOSER) {
            loserAnimationDisplayManager()
        } else {
            winnerAnimationsDisplayManager()
        }
    }

    private fun loserAnimationDisplayManager(): AnimationDisplayManager {
        return when (isLeftWinner) {
            true -> rightAnimationsDisplayManager
            false -> leftAnimationsDisplayManager
        }
    }

    private fun winnerAnimationsDisplayManager(): AnimationDisplayManager {
        return when (isLeftWinner) {
            true -> leftAnimationsDisplayManager
            false -> rightAnimationsDisplayManager
        }
    }

    companion object {
        const val TAG_VALUE_LOSER = "play_on_loser_side"
    }
}
