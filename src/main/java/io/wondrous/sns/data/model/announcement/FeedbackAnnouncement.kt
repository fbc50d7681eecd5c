package io.wondrous.sns.data.model.announcement

/**
 * The banner that asks for feedback at [destination]; it comes last in the list.
 */
data class FeedbackAnnouncement(
    val destination: String
) : Announcement()
