/*
 * Describes a Lottie animation to play, holding where its data comes from plus an optional sound,
 * tag and priority; the companion factories build it from an asset path or a URL.
 */
package io.wondrous.sns.ui.views.lottie

import sns.anim.scene.data.AnimationMediaSource

data class LottieAnimationMedia(
    val source: AnimationMediaSource,
    override val soundUri: String? = null,
    override val tag: Any? = null,
    override val priority: Int = 0
    ) : AnimationMedia() {

    companion object {
        /**
         * Defaults match the constructor, so the two factories differ only in the source type.
         */
        fun fromAsset(assetPath: String, soundUri: String? = null, tag: Any? = null, priority: Int = 0): LottieAnimationMedia {
            return LottieAnimationMedia(AnimationMediaSource.Asset(assetPath), soundUri = soundUri, tag = tag, priority = priority)
        }

        fun fromUrl(url: String, soundUri: String? = null, tag: Any? = null, priority: Int = 0): LottieAnimationMedia {
            return LottieAnimationMedia(AnimationMediaSource.Url(url), soundUri = soundUri, tag = tag, priority = priority)
        }
    }
}
