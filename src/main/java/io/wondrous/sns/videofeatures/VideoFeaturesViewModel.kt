/*
 * Reports to the server, on the I/O scheduler, that a video feature was switched on or off for a
 * broadcast, and hands each subscription to addDisposable. Success goes to a VideoFeaturesRunnable
 * built from the model, the feature and a flag, which is 0 for activation and 1 for deactivation.
 * A failure goes to onFeatureError. The companion's two static functions write a debug line for an
 * enabled or a disabled feature.
 */
package io.wondrous.sns.videofeatures

import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.model.videofeatures.VideoFeature
import javax.inject.Inject

/**
 * Tells the server which video feature (face mask, background) the streamer turned on or off for a
 * broadcast.
 */
class VideoFeaturesViewModel @Inject constructor(
    private val appSpecifics: SnsAppSpecifics,
    private val metadataRepository: MetadataRepository,
    configRepository: ConfigRepository
) : RxViewModel() {

    fun activateFeature(broadcastId: String, @VideoFeature feature: String) {
        addDisposable(metadataRepository.activateFeature(broadcastId, feature)
            .subscribeOn(Schedulers.io())
            .subscribe(VideoFeaturesRunnable(this, feature, 0)) { onFeatureError(feature, it) })
    }

    fun deactivateFeature(broadcastId: String, @VideoFeature feature: String) {
        addDisposable(metadataRepository.deactivateFeature(broadcastId, feature)
            .subscribeOn(Schedulers.io())
            .subscribe(VideoFeaturesRunnable(this, feature, 1)) { onFeatureError(feature, it) })
    }

    /**
     * A failure is only logged: the feature and the error text become a breadcrumb under TAG, and
     * nothing is retried or shown to the user.
     */
    private fun onFeatureError(feature: String, error: Throwable) {
        appSpecifics.logBreadcrumb(TAG, "Updating video feature $feature failed: $error")
    }

    companion object {
        private const val TAG = "VideoFeaturesViewModel"

        @JvmStatic
        fun onFeatureEnabled(model: VideoFeaturesViewModel, feature: String) {
            model.appSpecifics.d(TAG, "Video feature $feature activated")
        }

        @JvmStatic
        fun onFeatureDisabled(model: VideoFeaturesViewModel, feature: String) {
            model.appSpecifics.d(TAG, "Video feature $feature deactivated")
        }
    }
}
