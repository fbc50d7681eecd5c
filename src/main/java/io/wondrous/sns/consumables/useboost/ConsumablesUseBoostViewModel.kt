package io.wondrous.sns.consumables.useboost

import androidx.lifecycle.ViewModel
import io.wondrous.sns.consumables.useboost.data.UseBoostData
import io.wondrous.sns.consumables.useboost.data.UseBoostPreference
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.tracker.SnsTracker

/**
 * View model of the dialog that uses a boost: the boost being used and the one already active.
 */
class ConsumablesUseBoostViewModel(
    private val giftsRepository: GiftsRepository,
    private val useBoostPreference: UseBoostPreference,
    private val tracker: SnsTracker,
    private val configRepository: ConfigRepository,
    val useBoostData: UseBoostData,
    val activeBoostData: UseBoostData
) : ViewModel()
