package io.wondrous.sns.follower_blast

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.FollowRepository
import io.wondrous.sns.tracker.SnsTracker
import javax.inject.Inject

/**
 * The follower blast dialog's model, over the follow repository and the tracker its factory gives.
 */
class FollowerBlastViewModel @Inject constructor(
    private val followRepository: FollowRepository,
    private val tracker: SnsTracker
) : ViewModel()
