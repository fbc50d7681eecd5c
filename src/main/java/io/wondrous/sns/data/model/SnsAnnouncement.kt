package io.wondrous.sns.data.model

/**
 * An announcement of the live feed's ribbon: its image (at the size bucket that replaces
 * `@size_bucket` in [imageUrlPattern]), the page it opens and its type.
 */
open class SnsAnnouncement(
    val imageUrlPattern: String,
    override val webUrl: String?,
    private val announcementType: String
) : SnsAnnouncementItem {

    override val type: String
        get() = announcementType

    override fun getImageUrl(size: Int): String? = imageUrlPattern.replace("@size_bucket", size.toString())
}
