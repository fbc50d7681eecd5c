/*
 * Holds per-animation overrides: replacement text and asset images by key, and colour overlays by
 * key path.
 */
package io.wondrous.sns.ui.views.lottie

import android.graphics.Typeface

open class MediaProperties {
    open val shouldScaleAssetImages = false
    open val typeface: Typeface? = null
    val textMap = mutableMapOf<String, String>()
    val assetImageMap = mutableMapOf<String, String>()
    val colorOverlayMap = mutableMapOf<AnimationKeyPath, Int>()
}
