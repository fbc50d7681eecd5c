package io.wondrous.sns.announcements.contest

/** The component of a contest announcement. */
interface ContestAnnouncementComponent
