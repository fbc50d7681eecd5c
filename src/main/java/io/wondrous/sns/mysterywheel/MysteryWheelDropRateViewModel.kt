/*
 * Turns the latest gift source and id into sorted drop-rate rows. setMysteryGiftId pushes a
 * Product into a subject that keeps its latest value. Each new value starts a fresh repository
 * lookup and drops any lookup still pending.
 */
package io.wondrous.sns.mysterywheel

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.model.gifts.GiftSource
import javax.inject.Inject

class MysteryWheelDropRateViewModel @Inject constructor(
    private val repo: GiftsRepository
) : ViewModel() {

    private val mysteryGiftIdSubject = BehaviorSubject.create<Product>()

    val giftOptions: Observable<List<MysteryWheelDropRateItem>> = mysteryGiftIdSubject
        .switchMap {
            repo.getVideoGiftProduct(it.source, it.id).toObservable()
                .map { it.giftOptions?.optionsAsList.orEmpty() }
                .map {
                    // Each option's share is its weight over the sum of all weights. For example,
                    // weights 1 and 3 give a total of 4 and shares of 0.25 and 0.75. Rows are
                    // ordered by ascending exchange price.
                    val total = it.map { it.weight }.sum()
                    it.sortedBy { it.exchangePrice }
                        .map { MysteryWheelDropRateItem(it.name, it.weight / total.toFloat()) }
                }
                .onErrorReturnItem(emptyList())
        }.subscribeOn(Schedulers.io())

    fun setMysteryGiftId(catalog: GiftSource, id: String) {
        mysteryGiftIdSubject.onNext(Product(catalog, id))
    }

    private data class Product(val source: GiftSource, val id: String)
}
