/*
 * View model for the view-more photos module, injected with the shared profile module args and the
 * profile data source.
 */
package io.wondrous.sns.profile.modular.modules.photoall

import androidx.lifecycle.ViewModel
import io.wondrous.sns.profile.modular.modules.common.SnsProfileModuleArgs
import io.wondrous.sns.profile.source.SnsProfileDataSource
import javax.inject.Inject

class SnsProfilePhotoViewMoreViewModel @Inject constructor(
    args: SnsProfileModuleArgs,
    source: SnsProfileDataSource
) : ViewModel()
