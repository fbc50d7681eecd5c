/*
 * Animation data source: inline JSON text, an asset path, or a URL.
 */
package sns.anim.scene.data

sealed class AnimationMediaSource {
    data class Json(val json: String) : AnimationMediaSource()
    data class Asset(val assetPath: String) : AnimationMediaSource()
    data class Url(val url: String) : AnimationMediaSource()
}
