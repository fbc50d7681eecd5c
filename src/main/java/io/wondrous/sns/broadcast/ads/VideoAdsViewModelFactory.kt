package io.wondrous.sns.broadcast.ads

import javax.inject.Inject
import javax.inject.Provider

/**
 * Makes the [VideoAdsViewModel] that a ViewModelAssistedFactory hands out.
 */
class VideoAdsViewModelFactory @Inject constructor() : Provider<VideoAdsViewModel> {
    override fun get() = VideoAdsViewModel()
}
