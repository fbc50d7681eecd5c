package io.wondrous.sns.announcements

import io.wondrous.sns.announcements.contest.ContestAnnouncementComponent
import io.wondrous.sns.announcements.show.ShowAnnouncementComponent

/** Makes the components of the two kinds of announcement. */
interface AnnouncementComponent {

    fun contestComponent(): ContestAnnouncementComponent

    fun showComponent(): ShowAnnouncementComponent
}
