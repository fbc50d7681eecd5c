package io.wondrous.sns.profile.edit.details

import androidx.lifecycle.ViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SnsProfileRepository
import javax.inject.Inject

/**
 * The view model of the my-details edit screen, over the config and the user's profile.
 */
class ProfileEditMyDetailsViewModel @Inject constructor(
    configRepository: ConfigRepository,
    profileRepository: SnsProfileRepository
) : ViewModel()
