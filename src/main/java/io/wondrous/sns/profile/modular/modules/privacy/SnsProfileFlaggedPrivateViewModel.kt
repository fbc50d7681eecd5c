package io.wondrous.sns.profile.modular.modules.privacy

import androidx.lifecycle.ViewModel
import io.wondrous.sns.profile.modular.modules.common.SnsProfileModuleArgs
import io.wondrous.sns.profile.source.SnsProfileDataSource
import javax.inject.Inject

/**
 * View model of the profile module shown when a profile is flagged private.
 */
class SnsProfileFlaggedPrivateViewModel @Inject constructor(
    private val args: SnsProfileModuleArgs,
    private val source: SnsProfileDataSource
) : ViewModel()
