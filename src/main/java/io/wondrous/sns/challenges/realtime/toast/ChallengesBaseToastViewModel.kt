package io.wondrous.sns.challenges.realtime.toast

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ChallengesRepository

/** What the challenge toasts share, over the challenges data. */
class ChallengesBaseToastViewModel(private val repository: ChallengesRepository) : ViewModel()
