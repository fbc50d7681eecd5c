package io.wondrous.sns.verification.photo

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository

/**
 * The photo verification intro screen's view model, over the config and profile repositories.
 */
class PhotoVerificationIntroViewModel(
    private val configRepository: ConfigRepository,
    private val profileRepository: SnsProfileRepository
) : ViewModel()
