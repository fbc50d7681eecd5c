/*
 * Pairs an announcement id with the details of a show.
 */
package io.wondrous.sns.api.tmg.announcement.model

data class TmgShowAnnouncement(
    override val id: String,
    val details: TmgShowDetails
) : TmgAnnouncement()
