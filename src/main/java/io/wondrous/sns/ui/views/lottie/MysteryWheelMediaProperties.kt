/*
 * Puts mystery wheel prize image URLs into the asset image map.
 */
package io.wondrous.sns.ui.views.lottie

import sns.anim.scene.data.MediaProperties

class MysteryWheelMediaProperties(val imageUrls: List<String>, val winningImageUrl: String) : MediaProperties() {
    init {
        assetImageMap["wheelprize_winninggift"] = winningImageUrl
        // Keys are one-based with two digits, so index 0 gives wheelprize_01.
        imageUrls.forEachIndexed { index, url ->
            assetImageMap["wheelprize_%02d".format(index + 1)] = url
        }
    }
}
