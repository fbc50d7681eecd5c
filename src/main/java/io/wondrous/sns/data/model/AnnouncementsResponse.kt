/*
 * Holds announcements and an auto-page interval; omitted values default to an empty list and zero.
 */
package io.wondrous.sns.data.model

data class AnnouncementsResponse(
    val announcements: List<SnsAnnouncementItem> = emptyList(),
    val autoPageInterval: Long = 0
)
