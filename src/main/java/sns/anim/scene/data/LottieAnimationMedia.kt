/*
 * Describes a Lottie animation to play, pairing its load source with an optional sound, tag and
 * priority. The companion factories wrap a plain asset path or URL in the matching
 * AnimationMediaSource, so callers need not build the source themselves.
 */
package sns.anim.scene.data

import kotlin.jvm.JvmOverloads

data class LottieAnimationMedia(
    val source: AnimationMediaSource,
    override val soundUri: String? = null,
    override val tag: Any? = null,
    override val priority: Int = 0
) : AnimationMedia() {
    companion object {
        /**
         * JvmOverloads gives Java callers overloads that omit the trailing defaulted arguments.
         */
        @JvmOverloads
        fun fromAsset(
            assetPath: String,
            soundUri: String? = null,
            tag: Any? = null,
            priority: Int = 0
        ): LottieAnimationMedia = LottieAnimationMedia(
            source = AnimationMediaSource.Asset(assetPath),
            soundUri = soundUri,
            tag = tag,
            priority = priority
        )
        
        @JvmOverloads
        fun fromUrl(
            url: String,
            soundUri: String? = null,
            tag: Any? = null,
            priority: Int = 0
        ): LottieAnimationMedia = LottieAnimationMedia(
            source = AnimationMediaSource.Url(url),
            soundUri = soundUri,
            tag = tag,
            priority = priority
        )
    }
}
