/*
 * Describes a Rive animation to play from a URL source, with an optional sound, tag and priority;
 * its companion offers only a URL factory.
 */
package io.wondrous.sns.ui.views.lottie

import sns.anim.scene.data.AnimationMediaSource

data class RiveAnimationMedia(
    val source: AnimationMediaSource,
    override val soundUri: String? = null,
    override val tag: Any? = null,
    override val priority: Int = 0
    ) : AnimationMedia() {

    companion object {
        fun fromUrl(url: String, soundUri: String? = null, tag: Any? = null, priority: Int = 0): RiveAnimationMedia {
            return RiveAnimationMedia(
                AnimationMediaSource.Url(url),
                soundUri = soundUri,
                tag = tag,
                priority = priority
            )
        }
    }
}
