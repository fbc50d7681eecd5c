package io.wondrous.sns.challenges.onboarding

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * The challenges onboarding of a broadcast, held by the broadcast activity.
 */
class ChallengesOnboardingViewModel @Inject constructor() : ViewModel()
