/*
 * Holds the interests module's state; it is constructed by injection with the module's args,
 * naming the user, and the profile data source.
 */
package io.wondrous.sns.profile.modular.modules.interests

import androidx.lifecycle.ViewModel
import io.wondrous.sns.profile.modular.modules.common.SnsProfileModuleArgs
import io.wondrous.sns.profile.source.SnsProfileDataSource
import javax.inject.Inject

class SnsProfileInterestsViewModel @Inject constructor(
    args: SnsProfileModuleArgs,
    source: SnsProfileDataSource
) : ViewModel()
