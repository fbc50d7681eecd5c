/*
 * Loads one consumable product by id on the io scheduler and exposes its drop rate options and its
 * load error over one shared result.
 */
package io.wondrous.sns.droprate.mysterybox

import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.consumables.ConsumablesMysteryBox
import io.wondrous.sns.data.model.gifts.ProductOptions
import io.wondrous.sns.data.rx.Result
import io.wondrous.sns.droprate.AbsDropRateViewModel
import javax.inject.Inject

/**
 * Drop rates of the options that the mystery box named in [MysteryBoxDropRateArgs] may hold.
 */
class MysteryBoxDropRateViewModel @Inject constructor(
    giftsRepository: GiftsRepository,
    args: MysteryBoxDropRateArgs
) : AbsDropRateViewModel() {

    /**
     * Only a ConsumablesMysteryBox passes ofType; a product of another type is dropped before
     * toResult, so neither stream emits for it. replay(1).refCount() shares one request among
     * subscribers.
     */
    private val mysteryBox: Observable<Result<ConsumablesMysteryBox>> =
        giftsRepository.getConsumablesProductById(args.productId)
            .subscribeOn(Schedulers.io())
            .ofType(ConsumablesMysteryBox::class.java)
            .toResult()
            .replay(1)
            .refCount()

    override val productOptions: Observable<ProductOptions> = mysteryBox
        .flatMap { result -> result.getOrNull()?.let { Observable.just(it.details.productOptions) } ?: Observable.empty() }

    override val productError: Observable<Throwable> = mysteryBox
        .flatMap { result -> if (result is Result.Failure) Observable.just(result.exception) else Observable.empty() }
}
