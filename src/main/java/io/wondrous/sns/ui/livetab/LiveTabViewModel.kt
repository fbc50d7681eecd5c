package io.wondrous.sns.ui.livetab

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PromotionRepository
import io.wondrous.sns.nextdate.datenight.DateNightStatusChecker
import io.wondrous.sns.nextdate.datenight.prefs.DateNightLiveTabAnimationPreference

/**
 * View model of the live tab, over the promotions, the date night state and the live config.
 */
class LiveTabViewModel(
    private val promotionRepository: PromotionRepository,
    private val dateNightStatusChecker: DateNightStatusChecker,
    private val dateNightPreference: DateNightLiveTabAnimationPreference,
    private val configRepository: ConfigRepository,
    private val playAnimationBadgeState: LiveTabPlayAnimationBadgeState
) : ViewModel()
