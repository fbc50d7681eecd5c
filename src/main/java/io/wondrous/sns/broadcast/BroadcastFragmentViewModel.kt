package io.wondrous.sns.broadcast

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.SnsProfileRepository
import javax.inject.Inject

/**
 * The view model of the broadcast screen's fragment, kept across configuration changes
 * ([Broadcast.Module]).
 */
class BroadcastFragmentViewModel @Inject constructor(
    val contestViewModel: BroadcastContestViewModel,
    val profileRepository: SnsProfileRepository
) : ViewModel()
