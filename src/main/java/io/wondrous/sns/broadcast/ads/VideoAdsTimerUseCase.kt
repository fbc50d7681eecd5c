package io.wondrous.sns.broadcast.ads

import javax.inject.Inject

/**
 * Holds what the ad timer's delay function reads: the tracker that reports skipped ads and the
 * time of the last completed ad.
 */
class VideoAdsTimerUseCase @Inject constructor(
    val videoAdsTracker: VideoAdsTracker,
    val adCompletedTimePref: VideoAdCompletedTimePreference
)
