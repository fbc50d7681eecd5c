/*
 * Loads date-night gift cards from the repository and exposes the cards, a loading signal and
 * errors as LiveData. The cards stream merges the repository load with results that refreshCards
 * pushes into a subject. Both paths run the same single, which signals showLoading on each
 * subscription. A failure is turned into an error value followed by an empty stream.
 */
package io.wondrous.sns.nextdate.datenight.giftcards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meetme.util.androidx.lifecycle.toLiveDataStream
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.RxViewModel
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.model.nextdate.SnsDateNightGiftCards
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject

class DateNightGiftCardsViewModel @Inject constructor(
        val repository: NextDateRepository,
        val rxTransformer: RxTransformer
) : RxViewModel() {

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    private val _showLoading = PublishSubject.create<Unit>()
    val showLoading = _showLoading.toLiveDataStream()

    private val cardsObservable = repository.getDateNightGiftCards()
            .doOnSubscribe { _showLoading.onNext(Unit) }
            .compose(rxTransformer.composeSingleSchedulers())
            .toObservable()
            .onErrorResumeNext(Function {
                // The error goes to the error LiveData and the stream completes empty, so cards
                // never receives an error.
                _error.value = it
                Observable.empty()
            })

    private val _cards = PublishSubject.create<SnsDateNightGiftCards>()
    val cards = Observable.merge(_cards, cardsObservable)
            .toLiveDataStream()

    /**
     * Each call subscribes again, starting a new repository request, and pushes the result into
     * _cards. The empty error consumer is enough because errors have already been handled
     * upstream. The disposable is registered so the request can be cleared with the view model.
     */
    fun refreshCards() {
        cardsObservable
                .subscribe(Consumer(_cards::onNext), Consumer { /* no-op */ })
                .also(::addDisposable)
    }
}
