/*
 * Where animation data comes from: an asset path, a URL or inline JSON.
 */
package io.wondrous.sns.ui.views.lottie

sealed class AnimationMediaSource {

    data class Asset(val assetPath: String): AnimationMediaSource()

    data class Url(val url: String): AnimationMediaSource()

    data class Json(val json: String): AnimationMediaSource()
}
