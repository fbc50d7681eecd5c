package sns.profile.edit.main

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository

/**
 * The profile edit screen's view model, over the config and profile repositories.
 */
class SnsProfileEditViewModel(
    private val configRepository: ConfigRepository,
    private val profileRepository: SnsProfileRepository
) : ViewModel()
