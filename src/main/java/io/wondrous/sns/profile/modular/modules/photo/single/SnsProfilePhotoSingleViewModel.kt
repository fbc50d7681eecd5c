/*
 * View model for the single-photo module, built by injection from the user args and the profile
 * data source.
 */
package io.wondrous.sns.profile.modular.modules.photo.single

import androidx.lifecycle.ViewModel
import io.wondrous.sns.profile.source.SnsProfileDataSource
import javax.inject.Inject

class SnsProfilePhotoSingleViewModel @Inject constructor(
    args: SnsProfilePhotoSingleArgs,
    source: SnsProfileDataSource
) : ViewModel()
