/*
 * Media properties for the mystery wheel animation: fill the inherited asset image map with the
 * winning prize image and one image per prize slot.
 */
package io.wondrous.sns.ui.views.anim

import sns.anim.scene.data.MediaProperties

class MysteryWheelMediaProperties(
    val imageUrls: List<String>,
    val winningImageUrl: String
) : MediaProperties() {

    /**
     * Keys are zero-padded to two digits, so the third URL goes under wheelprize_03.
     */
    init {
        assetImageMap["wheelprize_winninggift"] = winningImageUrl
        // Prize slots are numbered from 1
        imageUrls.forEachIndexed { index, imageUrl ->
            assetImageMap["wheelprize_%02d".format(index + 1)] = imageUrl
        }
    }
}
