package io.wondrous.sns.feed2

import com.meetme.util.time.SnsClock
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.MetadataRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.Gender
import io.wondrous.sns.data.rx.Resource

/**
 * Base of the feed view models that start a broadcast: follows the current user's profile to know
 * what the user must add before streaming.
 */
abstract class LiveFeedNavigationViewModelKt(
    protected val liveConfigRepository: ConfigRepository,
    snsProfileRepository: SnsProfileRepository,
    protected val metadataRepository: MetadataRepository,
    protected val clock: SnsClock
) : RxViewModel() {

    /** True while the current profile has no photo: a streamer must show one. */
    @Volatile
    var shouldRequirePhotoToStream = false
        private set

    /** True while the current profile has no gender: the profile roadblock asks for it first. */
    @Volatile
    var roadblockRequired = false
        private set

    init {
        addDisposable(
            snsProfileRepository.getCurrentProfile()
                .subscribeOn(Schedulers.io())
                .subscribe({ resource ->
                    if (resource is Resource.Value) {
                        val profile = resource.value
                        shouldRequirePhotoToStream = profile.profileImages.isNullOrEmpty()
                        roadblockRequired = profile.gender == Gender.UNKNOWN
                    }
                }, { /* the checks keep their last values when the profile cannot be read */ })
        )
    }

    companion object {
        /** Hands a stream's value to a Kotlin callback. */
        @JvmStatic
        fun forwardToCallback(value: Any?, callback: Function1<Any?, Unit>) {
            callback.invoke(value)
        }
    }
}
