package sns.anim.scene.player

import callback.AnimationCallback
import sns.anim.scene.data.AnimationMedia

/**
 * Plays the animations of a scene and reports each one's progress to its [AnimationCallback].
 */
interface SnsAnimationSceneAnimationPlayer {

    fun play(animation: AnimationMedia, callback: AnimationCallback)
}
