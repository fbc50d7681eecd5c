/*
 * Plays a list of scenes through the player one at a time, highest priority first, and calls the
 * caller's callback once the queue runs dry. start fills the queue and sets every animation of
 * each scene to WAITING. playNextScene pops scenes and skips any whose group has already reached
 * numScenesToPlay. playScene hands all of a scene's animations to the player, and the player's
 * callbacks record their states; once every animation has finished or failed, the scene ends and
 * the next one is pulled. A scene from an earlier run that is still in flight is tracked apart, so
 * its ending only fires its own callback.
 */
package sns.anim.scene

import androidx.annotation.VisibleForTesting
import callback.AnimationCallback
import sns.anim.scene.data.AnimationMedia
import sns.anim.scene.data.SnsAnimationScene
import sns.anim.scene.data.SnsAnimationSceneGroup
import sns.anim.scene.player.SnsAnimationSceneAnimationPlayer

/**
 * Coordinates the queuing and prioritization of scenes that are played by a [SnsAnimationSceneAnimationPlayer].
 *
 * To use, [start] a list of [SnsAnimationScene]s.
 */
class SnsAnimationSceneManager(
    val player: SnsAnimationSceneAnimationPlayer
) {

    /**
     * Queue of scenes not yet popped, sorted by descending priority; a scene leaves it before it
     * plays.
     */
    private val currentScenes = mutableListOf<SnsAnimationScene>()
    /**
     * Per group name, how many scenes in this run had at least one animation finish.
     */
    private val groupSceneCounts = mutableMapOf<String, Int>()
    /**
     * Animation states per scene; an entry is added in start and removed when its scene ends.
     */
    private val animationStatesForScenes: MutableMap<SnsAnimationScene, MutableMap<AnimationMedia, SceneAnimationState>> =
        mutableMapOf()

    /** Scenes of earlier runs that were still playing when [start] began the current run. */
    private val earlierRunScenes = mutableSetOf<SnsAnimationScene>()

    /**
     * With no entry this returns a new map that is not stored, so counts read from it are zero.
     */
    private fun animationStates(scene: SnsAnimationScene): MutableMap<AnimationMedia, SceneAnimationState> {
        return animationStatesForScenes[scene] ?: mutableMapOf()
    }

    /**
     * Counts terminal states; for example, FINISHED, FAILED and PLAYED give 2.
     */
    private fun animationsAttempted(scene: SnsAnimationScene): Int {
        return animationStates(scene).filter {
            it.value == SceneAnimationState.FINISHED || it.value == SceneAnimationState.FAILED
        }.size
    }

    private fun animationsFinished(scene: SnsAnimationScene): Int {
        return animationStates(scene).filter { it.value == SceneAnimationState.FINISHED }.size
    }

    /**
     * An empty queue fires the callback; otherwise the next scene is popped.
     */
    private fun checkForNextScene(callback: (() -> Any)?) {
        if (currentScenes.isEmpty()) {
            callback?.invoke()
        } else {
            playNextScene(callback)
        }
    }

    /**
     * Counts are keyed by group name, so groups with equal names share one count.
     */
    private fun currentScenesPlayed(group: SnsAnimationSceneGroup): Int = groupSceneCounts[group.name] ?: 0

    private fun incrementScenesPlayed(group: SnsAnimationSceneGroup) {
        groupSceneCounts[group.name] = currentScenesPlayed(group) + 1
    }

    // Ends the scene once every one of its animations has either finished or failed.
    private fun onAnimationFinished(scene: SnsAnimationScene, callback: (() -> Any)?) {
        // Each animation callback runs this check, so whichever animation reaches a terminal state
        // last ends the scene.
        if (animationsAttempted(scene) == scene.animations.size) {
            onSceneEnded(scene, callback)
        }
    }

    private fun onSceneEnded(scene: SnsAnimationScene, callback: (() -> Any)?) {
        // An earlier run's scene ends that run; the queue and the group counts are the current
        // run's.
        if (earlierRunScenes.remove(scene)) {
            animationStatesForScenes.remove(scene)
            callback?.invoke()
            return
        }
        // Only a scene with a finished animation counts toward its group; a skipped scene, or one
        // whose animations all failed, does not.
        if (animationsFinished(scene) > 0) {
            incrementScenesPlayed(scene.group)
        }
        animationStatesForScenes.remove(scene)
        // Ending a scene pulls the next one, which chains the whole run through callbacks.
        checkForNextScene(callback)
    }

    private fun playNextScene(callback: (() -> Any)?) {
        val nextScene = currentScenes.removeFirstOrNull()
        if (nextScene == null) {
            checkForNextScene(callback)
        } else {
            val group = nextScene.group
            // For example, with numScenesToPlay 2 and two scenes already counted, a third scene of
            // that group is skipped.
            if (currentScenesPlayed(group) < group.numScenesToPlay) {
                playScene(nextScene, callback)
            } else {
                // A skipped scene goes through onSceneEnded, so its state entry is dropped and the
                // queue advances.
                onSceneEnded(nextScene, callback)
            }
        }
    }

    /**
     * Becomes false once the last scene is popped, even while that scene is still playing.
     */
    val isCurrentlyPlaying: Boolean
        get() = currentScenes.isNotEmpty()

    @VisibleForTesting
    internal fun playScene(scene: SnsAnimationScene, callback: (() -> Any)?) {
        // An empty scene gets no player callbacks, so it has to be ended here or the queue would
        // stall.
        if (scene.animations.isEmpty()) {
            onSceneEnded(scene, callback)
            return
        }
        // All callbacks of this scene write into this one map, which animationsAttempted reads.
        val sceneStates = animationStates(scene)
        scene.animations.forEach {
            val animationCallback = object : AnimationCallback {
                override fun onAnimationStarted(media: AnimationMedia) {
                    // PLAYED is not terminal, so it does not move the scene toward its end.
                    sceneStates[media] = SceneAnimationState.PLAYED
                }

                override fun onAnimationEnded(media: AnimationMedia, isQueueEmpty: Boolean) {
                    sceneStates[media] = SceneAnimationState.FINISHED
                    onAnimationFinished(scene, callback)
                }

                override fun onAnimationFailed(media: AnimationMedia, throwable: Throwable?) {
                    // A failure counts as attempted, so the scene can still end, but it adds
                    // nothing to the group count.
                    sceneStates[media] = SceneAnimationState.FAILED
                    onAnimationFinished(scene, callback)
                }
            }

            // Every animation of the scene starts at once; their order is left to the player.
            player.play(it, animationCallback)
        }
    }

    /**
     * Begins playing the scenes.
     * If scenes are already playing this method will throw [IllegalStateException].
     */
    fun start(scenes: List<SnsAnimationScene>, callback: (() -> Any)? = null) {
        if (isCurrentlyPlaying) {
            throw IllegalStateException("AnimationSceneManager is already playing scenes")
        }
        // Group counts reset on each run.
        groupSceneCounts.clear()
        if (scenes.isEmpty()) {
            callback?.invoke()
            return
        }
        currentScenes.addAll(scenes)
        // sortByDescending is stable, so scenes with equal priority keep their input order.
        currentScenes.sortByDescending { it.priority }
        // Entries left over are scenes of the previous run still playing; for example, with A in
        // flight and [B, C] started, A is kept and recorded as earlier.
        animationStatesForScenes.keys.retainAll { it !in currentScenes }
        earlierRunScenes.clear()
        earlierRunScenes.addAll(animationStatesForScenes.keys)
        currentScenes.forEach { scene ->
            val values = scene.animations
                .associateWith { SceneAnimationState.WAITING }
                .toMutableMap()
            animationStatesForScenes[scene] = values
        }
        playNextScene(callback)
    }

    /**
     * WAITING at start, PLAYED once the player reports start, then FINISHED or FAILED as terminal
     * states.
     */
    enum class SceneAnimationState {
        WAITING,
        PLAYED,
        FINISHED,
        FAILED,
    }
}
