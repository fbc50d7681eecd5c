package io.wondrous.sns.profile

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.ConfigRepository
import io.reactivex.subjects.PublishSubject

/**
 * A helper that provides the flow that will notify when a profile photo tap happens and also provides the destination that the tap should go to.
 *
 * @param configRepository: [ConfigRepository], needed to determine where the photo tap action should redirect to when a tap happens
 * @param profileType: [ProfileType], needed to determine where the photo tap action should redirect to when a tap happens
 */
interface ProfilePhotoTapDestinationHelper {
    /**
     * Emits only in response to onProfilePhotoTapped. Config updates on their own emit nothing.
     */
    val photoTapDestination: Observable<PhotoTapDestination>

    enum class ProfileType {
        STREAMER,
        MINI_PROFILE,
    }

    enum class PhotoTapDestination {
        GALLERY,
        NONE,
    }

    /**
     * The default of false means a call without arguments resolves to the configured destination.
     */
    fun onProfilePhotoTapped(isBroadcasting: Boolean = false)

    class Mixin constructor(
        configRepository: ConfigRepository,
        private val profileType: ProfileType
    ) : ProfilePhotoTapDestinationHelper {

        // Based on ProfileType we need to return GALLERY or NONE
        private val photoTapDestinationObservable = configRepository.liveConfig.map { config ->
            val isEnabled = when (profileType) {
                ProfileType.STREAMER -> config.openPhotoGalleryFromStreamerProfileEnabled
                ProfileType.MINI_PROFILE -> config.openPhotoGalleryFromMiniProfileEnabled
            }

            // Each profile type reads its own config flag, so the two types can differ.
            if (isEnabled) PhotoTapDestination.GALLERY else PhotoTapDestination.NONE
        }

        /**
         * This holds the value of isBroadcasting to be used when combining it into [photoTapDestination]. Think of this as the latest value of this observable should be used by the combiner, regardless of the source that triggered it.
         */
        private val onPhotoSingleTapAndBroadcastingState = PublishSubject.create<Boolean>()

        /**
         * Creates a combination of the current live config (retrieved by looking at [ConfigRepository]) and the isBroadcasting state, this combination will be the source of the photoTapDestination
         */
        override val photoTapDestination = onPhotoSingleTapAndBroadcastingState
            .withLatestFrom(
                photoTapDestinationObservable,
                BiFunction<Boolean, PhotoTapDestination, PhotoTapDestination> { isBroadcasting, destination ->
                    if (isBroadcasting) {
                        // A tap while broadcasting never leads to the gallery, whatever the config
                        // flag says.
                        PhotoTapDestination.NONE
                    } else {
                        destination
                    }
                }
            )

        /**
         * Invoked when the profile photo is tapped.
         * @param isBroadcasting the isBroadcasting state of the streamer in the context of broadcasting
         */
        override fun onProfilePhotoTapped(isBroadcasting: Boolean) {
            // withLatestFrom drops taps made before liveConfig has emitted its first value, so
            // such taps produce no destination.
            onPhotoSingleTapAndBroadcastingState.onNext(isBroadcasting)
        }
    }
}
