/*
 * Holds mutable override maps for text, asset images and key-path colors, plus image scaling and
 * typeface that subclasses may override.
 */
package sns.anim.scene.data

import android.graphics.Typeface

open class MediaProperties {
    val textMap: MutableMap<String, String> = mutableMapOf()
    val assetImageMap: MutableMap<String, String> = mutableMapOf()
    val colorOverlayMap: MutableMap<AnimationKeyPath, Int> = mutableMapOf()
    open val shouldScaleAssetImages: Boolean = false
    open val typeface: Typeface? = null
}
