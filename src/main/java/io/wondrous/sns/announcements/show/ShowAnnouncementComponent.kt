package io.wondrous.sns.announcements.show

/** The component of a show announcement. */
interface ShowAnnouncementComponent
