/*
 * Properties that fill the custom_text and sender_username text and the sender_image asset;
 * scaling is off by default.
 */
package sns.anim.scene.data

class CustomMediaProperties(
    val customText: String,
    val userImageUrl: String,
    val userName: String,
    override val shouldScaleAssetImages: Boolean = false,
) : MediaProperties() {
    init {
        textMap["custom_text"] = customText
        textMap["sender_username"] = userName
        assetImageMap["sender_image"] = userImageUrl
    }
}
