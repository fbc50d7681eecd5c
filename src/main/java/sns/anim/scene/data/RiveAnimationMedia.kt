/*
 * Describes a Rive animation with an optional sound, tag and priority. Its single factory wraps a
 * URL as the source and has no JvmOverloads, so Java callers must pass every argument.
 */
package sns.anim.scene.data

data class RiveAnimationMedia(
    val source: AnimationMediaSource,
    override val soundUri: String? = null,
    override val tag: Any? = null,
    override val priority: Int = 0
) : AnimationMedia() {
    companion object {
        fun fromUrl(
            url: String,
            soundUri: String? = null,
            tag: Any? = null,
            priority: Int = 0
        ): RiveAnimationMedia = RiveAnimationMedia(
            source = AnimationMediaSource.Url(url),
            soundUri = soundUri,
            tag = tag,
            priority = priority
        )
    }
}
