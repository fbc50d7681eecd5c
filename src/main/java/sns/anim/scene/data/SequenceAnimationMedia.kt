/*
 * Plays a list of media in order: firstMedia is the current item, and next() yields the rest while
 * keeping the same tag and priority.
 */
package sns.anim.scene.data

import kotlin.jvm.JvmOverloads

data class SequenceAnimationMedia @JvmOverloads constructor(
    val media: List<AnimationMedia>,
    override val tag: Any? = null,
    override val priority: Int = 0
) : AnimationMedia() {
    init {
        // A sequence placed inside another sequence makes construction throw
        // IllegalArgumentException.
        require(media.none { it is SequenceAnimationMedia }) {
            "Nested SequenceAnimationMedia is not allowed"
        }
    }
    
    /**
     * Throws NoSuchElementException if media is empty.
     */
    val firstMedia: AnimationMedia get() = media.first()
    
    /**
     * Returns null once at most one item is left; for example, [a, b, c] gives [b, c], then [c],
     * then null.
     */
    fun next(): AnimationMedia? = when {
        media.size <= 1 -> null
        media.size == 2 -> SequenceAnimationMedia(
            media = listOf(media[1]),
            tag = tag,
            priority = priority
        )
        else -> SequenceAnimationMedia(
            media = media.slice(1 until media.size),
            tag = tag,
            priority = priority
        )
    }
    
    override val soundUri: String? get() = media.firstOrNull()?.soundUri
}
