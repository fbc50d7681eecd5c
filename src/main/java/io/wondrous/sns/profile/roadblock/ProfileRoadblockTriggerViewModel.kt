package io.wondrous.sns.profile.roadblock

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import io.wondrous.sns.profile.roadblock.common.ProfileRoadblockTriggerUseCase
import javax.inject.Inject

/**
 * Tells a screen whether the profile roadblock stands before an interaction.
 */
class ProfileRoadblockTriggerViewModel @Inject constructor(
    private val triggerUseCase: ProfileRoadblockTriggerUseCase
) : ViewModel() {

    /**
     * True when the use case's check for [trigger] fails, that is when the roadblock is to be
     * shown; false when it completes.
     */
    fun shouldShowRoadblock(trigger: String): LiveData<Boolean> =
        triggerUseCase.checkRoadblockOrThrow(trigger)
            .toSingleDefault(false)
            .onErrorReturnItem(true)
            .toLiveDataStream()
}
