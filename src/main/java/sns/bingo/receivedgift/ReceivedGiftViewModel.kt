/*
 * Loads the gift sender's profile and the gift product for a received-gift screen, and exposes the
 * results as streams. Each load is wrapped as a Result and shared through replay(1).refCount().
 * This lets the success and error streams below share one upstream request while at least one
 * subscriber is attached. dataLoaded pairs the two successful values, and errorLoadingData signals
 * each failure of either load.
 */
package sns.bingo.receivedgift

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.SnsProfileRepository
import io.wondrous.sns.data.model.Profile
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.rx.Result
import javax.inject.Inject
import sns.rxjava.log.logOnError
import io.reactivex.schedulers.Schedulers

class ReceivedGiftViewModel @Inject constructor(
    args: ReceivedGiftInfoArgs,
    profileRepository: SnsProfileRepository,
    giftsRepository: GiftsRepository
) : ViewModel() {
    private val userProfile: Observable<Result<Profile>>
    private val giftProduct: Observable<Result<VideoGiftProduct>>
    val dataLoaded: Observable<ReceivedGiftData>
    val errorLoadingData: Observable<Unit>

    init {
        // The profile request is moved to the io scheduler. The gift request adds no subscribeOn
        // here.
        userProfile = profileRepository.getProfile(args.senderId)
            .toObservable()
            .subscribeOn(Schedulers.io())
            .toResult().replay(1).refCount()

        giftProduct = giftsRepository.getVideoGiftBySku(args.productSku)
            .toObservable()
            .logOnError("ReceivedGiftViewModel") { "Load gift product failed" }
            .toResult().replay(1).refCount()

        // combineLatest emits only after both streams have produced a success value, so a failure
        // on either side leaves dataLoaded silent.
        dataLoaded = Observable.combineLatest(
            userProfile.success(),
            giftProduct.success(),
            BiFunction { profile: Profile, gift: VideoGiftProduct -> ReceivedGiftData(profile, gift) }
        )
        // Each error is mapped to Unit, so failures of both loads give two emissions.
        errorLoadingData = Observable.merge(userProfile.error(), giftProduct.error()).map { }
    }

    data class ReceivedGiftData(val profile: Profile, val product: VideoGiftProduct)
}
