package io.wondrous.sns.livebonus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.BehaviorSubject
import io.wondrous.sns.androidx.lifecycle.RxViewModel
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.PromotionRepository
import io.wondrous.sns.data.economy.SnsHostEconomy
import io.wondrous.sns.data.model.promotion.PromotionStatus
import io.wondrous.sns.data.model.promotion.PromotionsLiveBonusMessage
import io.wondrous.sns.data.rx.RxTransformer
import javax.inject.Inject

/**
 * Tells the live screen when the user has earned a live bonus. A bonus earned during a battle is
 * held back until the battle is over.
 */
class LiveBonusViewModel @Inject constructor(
    transformer: RxTransformer,
    private val promotionRepository: PromotionRepository,
    configRepository: ConfigRepository,
    private val economy: SnsHostEconomy
) : RxViewModel() {

    private val inBattle = BehaviorSubject.createDefault(false)

    private val _liveBonusReceived = MutableLiveData<PromotionsLiveBonusMessage>()

    /** The live bonus to show, one message per bonus the user completed. */
    val liveBonusReceived: LiveData<PromotionsLiveBonusMessage> = _liveBonusReceived

    init {
        addDisposable(promotionRepository.getPrivatePromotionEvents()
            .ofType(PromotionsLiveBonusMessage::class.java)
            .filter { it.status == PromotionStatus.COMPLETE }
            .toObservable()
            .retry()
            .concatMap { message -> inBattle.filter { !it }.take(1).map { message } }
            .compose(transformer.composeObservableSchedulers())
            .subscribe({ _liveBonusReceived.value = it }, { }))
    }

    fun updateBattleState(inBattle: Boolean) {
        this.inBattle.onNext(inBattle)
    }

    /**
     * Once the bonus animation is over (or could not be shown) the new balances of the bonus are
     * applied and the cached live bonus is dropped, so the next look-up asks the server again.
     */
    fun onBonusReceivedAnimationComplete(shown: Boolean) {
        economy.updateBalances(_liveBonusReceived.value?.balances)
        promotionRepository.clearLiveBonusCache()
    }
}
