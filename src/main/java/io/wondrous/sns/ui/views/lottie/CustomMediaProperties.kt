/*
 * Media properties that map custom text, sender username and sender image into the animation's
 * text and asset-image keys, with scaling off by default.
 */
package io.wondrous.sns.ui.views.lottie

import sns.anim.scene.data.MediaProperties

class CustomMediaProperties(val customText: String, val userImageUrl: String, val userName: String, override val shouldScaleAssetImages: Boolean = false) : MediaProperties() {

    init {
        textMap["custom_text"] = customText
        textMap["sender_username"] = userName
        assetImageMap["sender_image"] = userImageUrl
    }

}
