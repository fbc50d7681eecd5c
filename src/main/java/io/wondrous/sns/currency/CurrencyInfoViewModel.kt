/*
 * Turns the injected currency info into one stream per dialog field and maps button clicks to
 * actions. Each click takes the info's buttonAction, and only CHALLENGES leads to an
 * openChallenges emission.
 */
package io.wondrous.sns.currency

import androidx.lifecycle.ViewModel

import com.meetme.utils.rxjava.emit

import io.reactivex.Observable
import io.wondrous.sns.economy.SnsCurrencyButtonAction
import io.wondrous.sns.economy.SnsCurrencyDialogInfo

import javax.inject.Inject
import javax.inject.Named

import subjects.EventSubject
import subjects.JoinPromotionUpdate

class CurrencyInfoViewModel @Inject constructor(
    @Named("currency-info") info: SnsCurrencyDialogInfo
) : ViewModel() {

    private val buttonClickSubject: JoinPromotionUpdate<Unit> = EventSubject<Unit>()

    /**
     * replay(1).refCount() shares the single info value across the field streams and replays it to
     * each later subscriber while any subscriber is connected.
     */
    private val infoObservable: Observable<SnsCurrencyDialogInfo> = Observable.just(info)
        .replay(1)
        .refCount()

    val image = infoObservable.map { it.image }

    val title = infoObservable.map { it.titleResId }

    val description = infoObservable.map { it.descriptionResId }

    val button = infoObservable.map { it.buttonResId }

    private val buttonAction: Observable<SnsCurrencyButtonAction> = buttonClickSubject
        .withLatestFrom(infoObservable) { _, info -> info.buttonAction }
        .replay(1)
        .refCount()

    val openChallenges = buttonAction
        .filter { it == SnsCurrencyButtonAction.CHALLENGES }
        .map { Unit }

    fun onButtonClick() {
        buttonClickSubject.emit()
    }
}
