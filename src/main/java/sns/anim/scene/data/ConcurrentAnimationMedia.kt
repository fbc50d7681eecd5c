/*
 * Media that groups other media; it has no tag or sound of its own.
 */
package sns.anim.scene.data

data class ConcurrentAnimationMedia(
    val media: List<AnimationMedia>,
    override val priority: Int = 0
) : AnimationMedia() {
    override val tag: Any? = null
    override val soundUri: String? = null
}
