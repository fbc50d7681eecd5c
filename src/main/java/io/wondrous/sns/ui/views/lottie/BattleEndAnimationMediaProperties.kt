/*
 * Media properties for a battle-end animation that fill the username text and the image_0 asset
 * image, with asset images scaled.
 */
package io.wondrous.sns.ui.views.lottie

data class BattleEndAnimationMediaProperties(
    val userImageUrl: String,
    val userName: String
) : MediaProperties(){


    init {
        setUserName(userName)
        assetImageMap["image_0"] = userImageUrl
    }

    override val shouldScaleAssetImages = true

    fun setUserName(name: String) {
        textMap["sender_username"] = name
    }
}
