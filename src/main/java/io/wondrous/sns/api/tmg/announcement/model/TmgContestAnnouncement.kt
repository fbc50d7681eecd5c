/*
 * Pairs an announcement id with the details of a contest.
 */
package io.wondrous.sns.api.tmg.announcement.model

data class TmgContestAnnouncement(
    override val id: String,
    val details: TmgContestDetails
) : TmgAnnouncement()
