/*
 * Pairs an announcement id with a user announcement's details.
 */
package io.wondrous.sns.api.tmg.announcement.model

data class TmgUserAnnouncement(
    override val id: String,
    val details: TmgUserAnnouncementDetails
) : TmgAnnouncement()
