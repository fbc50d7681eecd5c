/*
 * Battle-end properties: the name fills sender_username text, the image URL fills image_0, and
 * asset images are scaled.
 */
package sns.anim.scene.data

data class BattleEndAnimationMediaProperties(
    val userImageUrl: String,
    val userName: String,
) : MediaProperties() {
    override val shouldScaleAssetImages: Boolean = true
    init {
        setUserName(userName)
        this.assetImageMap["image_0"] = userImageUrl
    }
    fun setUserName(name: String) { this.textMap["sender_username"] = name }
}
