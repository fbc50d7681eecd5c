/*
 * Declares a runtime-retained annotation whose companion holds four string constants, one per
 * video feature.
 */
package io.wondrous.sns.data.model.videofeatures

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class VideoFeature {
    companion object {
        const val FACEMASK = "facemask"
        const val BACKGROUND = "background"
        const val MULTI_GUEST = "multiGuest"
        const val HD_STREAM = "hdStream"
    }
}
