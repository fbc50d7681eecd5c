/*
 * Loads one video gift product on the io scheduler and exposes its drop rate options and its load
 * error as two streams over one shared result.
 */
package io.wondrous.sns.droprate.gift

import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.ProductOptions
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.droprate.AbsDropRateViewModel
import javax.inject.Inject

/**
 * Drop rates of the options that the gift named in [GiftDropRateArgs] may award.
 */
class GiftDropRateViewModel @Inject constructor(
    giftsRepository: GiftsRepository,
    args: GiftDropRateArgs
) : AbsDropRateViewModel() {

    /**
     * replay(1).refCount() lets both streams share one request and hands a late subscriber the
     * last result. Once no one listens, the request is dropped, and the next subscriber starts a
     * new one.
     */
    private val product: Observable<Result<VideoGiftProduct>> =
        giftsRepository.getVideoGiftProduct(args.source, args.productId)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .toResult()
            .replay(1)
            .refCount()

    override val productOptions: Observable<ProductOptions> = product
        .flatMap { result ->
            result.getOrNull()?.let { Observable.just(it.productOptions ?: ProductOptions()) } ?: Observable.empty()
        }

    override val productError: Observable<Throwable> = product
        .flatMap { result -> if (result is Result.Failure) Observable.just(result.exception) else Observable.empty() }
}
