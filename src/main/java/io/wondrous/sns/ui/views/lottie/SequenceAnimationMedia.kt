/*
 * Chains animation media; the first item supplies the sound, and next() drops that item.
 */
package io.wondrous.sns.ui.views.lottie

data class SequenceAnimationMedia @JvmOverloads constructor(
    val media: List<AnimationMedia>,
    override val tag: Any? = null,
    override val priority: Int = 0
) : AnimationMedia() {

    fun getFirstMedia() = media.first()

    override val soundUri: String?
        get() = media.firstOrNull()?.soundUri

    /**
     * Three items give a two-item sequence; two give the second item alone; fewer give null.
     */
    fun next(): AnimationMedia? {
        return when {
            media.size <= 1 -> null
            media.size == 2 -> media[1]
            else -> SequenceAnimationMedia(media.slice(1 until media.size), tag, priority)
        }
    }
}
