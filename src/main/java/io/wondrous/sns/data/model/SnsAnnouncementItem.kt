package io.wondrous.sns.data.model

/**
 * One entry of the live feed's announcement ribbon: its [type] ("webLink", "feedback", ...), the
 * page a web link opens, and its image at a given size.
 */
interface SnsAnnouncementItem {

    val type: String

    val webUrl: String?

    fun getImageUrl(size: Int): String?
}
