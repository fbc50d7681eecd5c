/*
 * Backs a mystery wheel screen for one gift product: it loads that gift, tracks a per-product "do
 * not show" checkbox, and persists the checkbox when the user spins. The gift request and the
 * checkbox state are each shared streams replayed to several LiveData outputs. User taps arrive
 * through subjects, and spin taps only reach observers after the checkbox value has been saved.
 */
package io.wondrous.sns.mysterywheel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.meetme.util.androidx.lifecycle.toLiveData
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.model.VideoGiftProduct
import io.wondrous.sns.data.model.gifts.GiftSource
import io.wondrous.sns.data.rx.Result

import javax.inject.Inject
import javax.inject.Named

class MysteryWheelViewModel @Inject constructor(
    @Named("mw-product-source") private val productSource: GiftSource,
    @Named("mw-product-id") private val productId: String,
    private val configRepository: ConfigRepository,
    private val giftsRepository: GiftsRepository,
    private val doNotShowPreference: MysteryWheelDoNotShowPreference
) : ViewModel() {

    data class Product(val source: GiftSource, val id: String)

    private val product = Product(productSource, productId)

    private val infoSubject = PublishSubject.create<Unit>()
    private val spinSubject = PublishSubject.create<Unit>()
    private val doNotShowCheckedSubject = BehaviorSubject.create<Boolean>()

    /**
     * Wrapping in Result splits one request into a success and an error stream, and
     * replay(1).refCount() lets both LiveData share a single fetch while either is observed.
     */
    private val productResult: Observable<Result<VideoGiftProduct>> = giftsRepository.getGift(productSource, productId)
        .toObservable()
        .subscribeOn(Schedulers.io())
        .toResult()
        .replay(1).refCount()
    val mysteryGift: LiveData<VideoGiftProduct> = productResult.success().toLiveData()
    val giftError: LiveData<Throwable> = productResult.error().toLiveData()
    /**
     * Info taps are sent on a PublishSubject, so taps made while nothing observes this LiveData
     * are dropped.
     */
    val navigateToInfo: LiveData<Product> = infoSubject.map { product }.toLiveData()

    private val doNotShowEnabledRx = configRepository.liveConfig
        .map { it.mysteryWheelDoNotShowEnabled }
        .subscribeOn(Schedulers.io())
        .replay(1).refCount()
    /**
     * Emits the stored choice for this product first, then each user toggle. The BehaviorSubject
     * keeps the latest toggle even if it came before the stored read finished.
     */
    private val doNotShowCheckedRx = Observable
        .fromCallable { doNotShowPreference.get().contains(productId) }
        .concatWith(doNotShowCheckedSubject)

    /**
     * combineLatest emits nothing until both the config flag and the checked value have arrived.
     */
    private val doNotShowStateLatest = Observable
        .combineLatest(doNotShowEnabledRx, doNotShowCheckedRx,
            BiFunction { enabled: Boolean, checked: Boolean -> DoNotShowState(enabled, checked) })

    private val doNotShowState = doNotShowStateLatest.replay(1).refCount()
    val doNotShowEnabled: LiveData<Boolean> = doNotShowState.map { it.enabled }.toLiveData()
    val doNotShowChecked: LiveData<Boolean> = doNotShowState.map { it.checked }.toLiveData()

    /**
     * Takes one combined state, the replayed latest while the LiveData keep the stream connected,
     * and adds or removes the product id based only on the checked value.
     */
    private fun saveDoNotShowState(): Completable {
        return doNotShowState
            .take(1)
            .doOnNext {
                if (it.checked) {
                    doNotShowPreference.add(productId)
                } else {
                    doNotShowPreference.remove(productId)
                }
            }
            .ignoreElements()
            .subscribeOn(Schedulers.io())
    }

    fun doNotShowUpdated(selected: Boolean) {
        doNotShowCheckedSubject.onNext(selected)
    }

    /**
     * Each call builds a new stream. Every spin tap waits for its save to complete before
     * emitting, so observers see the spin only after the preference is written.
     */
    fun finishSuccess(): LiveData<Unit> {
        return spinSubject
            .flatMap {
                saveDoNotShowState().andThen(Observable.just(it))
            }
                .toLiveData()
    }

    fun infoSelected() {
        infoSubject.onNext(Unit)
    }

    fun spinSelected() {
        spinSubject.onNext(Unit)
    }

    data class DoNotShowState(
        val enabled: Boolean,
        val checked: Boolean
    )
}
