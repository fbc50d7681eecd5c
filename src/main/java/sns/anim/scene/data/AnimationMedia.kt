/*
 * Base type for playable media; compareTo is reversed, so sorting puts higher priority first.
 */
package sns.anim.scene.data

sealed class AnimationMedia : Comparable<AnimationMedia> {
    override fun compareTo(other: AnimationMedia): Int = other.priority.compareTo(this.priority)
    abstract val priority: Int
    abstract val tag: Any?
    abstract val soundUri: String?
    var properties: MediaProperties? = null
}
