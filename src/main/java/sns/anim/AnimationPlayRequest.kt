package sns.anim

import animcallbacks.FunctionAdapter
import sns.anim.scene.data.AnimationMedia

data class AnimationPlayRequest(val media: AnimationMedia, val callbacks: FunctionAdapter?) :
    Comparable<AnimationPlayRequest> {

    /**
     * Order by the natural ordering of animations, found in the AnimationMedia.
     */
    override fun compareTo(other: AnimationPlayRequest): Int = media.compareTo(other.media)
}
