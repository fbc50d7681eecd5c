package io.wondrous.sns.liveonboarding

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PromotionRepository
import io.wondrous.sns.liveonboarding.nue.LiveOnboardingNueDialogShowUseCase
import io.wondrous.sns.liveonboarding.viewer.cooldown.ViewerFirstGiftCooldownUseCase
import io.wondrous.sns.tracker.SnsTracker
import javax.inject.Inject

/**
 * The live screen's onboarding state, shared by the screens of one activity.
 */
class LiveOnboardingViewModel @Inject internal constructor(
    configRepository: ConfigRepository,
    promotionRepository: PromotionRepository,
    nueDialogShowUseCase: LiveOnboardingNueDialogShowUseCase,
    cacheUseCase: LiveOnboardingCacheUseCase,
    firstGiftCooldownUseCase: ViewerFirstGiftCooldownUseCase,
    tracker: SnsTracker
) : ViewModel()
