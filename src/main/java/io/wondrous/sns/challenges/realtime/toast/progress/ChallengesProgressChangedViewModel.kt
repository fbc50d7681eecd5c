package io.wondrous.sns.challenges.realtime.toast.progress

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ChallengesRepository
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.challenges.realtime.ChallengesProgressChangedMessage

/** The progress toast's state, for the progress change its arguments carry. */
class ChallengesProgressChangedViewModel(
    private val config: ConfigRepository,
    val args: ChallengesProgressChangedMessage,
    private val repository: ChallengesRepository
) : ViewModel()
