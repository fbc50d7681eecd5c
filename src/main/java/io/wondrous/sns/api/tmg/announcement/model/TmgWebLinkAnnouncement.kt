/*
 * Pairs an announcement id with the details of a web link.
 */
package io.wondrous.sns.api.tmg.announcement.model

data class TmgWebLinkAnnouncement(
    override val id: String,
    val details: TmgWebLinkDetails
) : TmgAnnouncement()
