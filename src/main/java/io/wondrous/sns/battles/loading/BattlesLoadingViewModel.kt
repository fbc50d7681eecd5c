/*
 * Holds the battle being loaded and turns UI calls into event streams. setBattle and
 * setCooldownTime feed behavior subjects, while clicks and loading-end feed publish subjects that
 * are mapped against the current battle. startCooldownTimer and resetTimer share the started flag,
 * so the timer fires once until a reset clears it.
 */
package io.wondrous.sns.battles.loading

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.emit
import com.meetme.utils.rxjava.switchIfDefinedOrElseEmpty
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.wondrous.sns.data.model.battles.BattleStreamer
import io.wondrous.sns.data.model.battles.SnsBattle
import javax.inject.Inject
import sns.option.Option
import sns.option.toOption

internal class BattlesLoadingViewModel @Inject constructor() : ViewModel() {

    private val battleSubject = BehaviorSubject.create<Option<SnsBattle>>()
    private val cooldownTimeSubject = BehaviorSubject.create<Long>()

    private val isCooldownStartedSubject = BehaviorSubject.createDefault(false)

    private val challengerClickedSubject = PublishSubject.create<Boolean>()
    val showChallengerProfile: Observable<BattleStreamer> = battleSubject.switchIfDefinedOrElseEmpty { currentBattle ->
        challengerClickedSubject.map { isLeft -> if (isLeft) currentBattle.leftStreamer else currentBattle.rightStreamer }
    }

    /**
     * With a cooldown of 30 and the flag false, 30 is emitted. doOnNext then sets the flag, so
     * combineLatest re-emits 0 and the filter drops it; later setCooldownTime calls emit nothing
     * until a reset.
     */
    val startCooldownTimer: Observable<Long> = battleSubject.switchIfDefinedOrElseEmpty {
        Observable.combineLatest<Boolean, Long, Long>(
            isCooldownStartedSubject,
            cooldownTimeSubject,
            BiFunction { isCooldownStarted, cooldownTime ->
                if (isCooldownStarted) 0L else cooldownTime
            }
        )
            .filter { it > 0L }
            .doOnNext { isCooldownStartedSubject.onNext(true) }
    }

    private val loadingEndSubject = PublishSubject.create<Unit>()
    val loadingEnd: Observable<SnsBattle> = battleSubject.switchIfDefinedOrElseEmpty { currentBattle ->
        loadingEndSubject.map { currentBattle }
    }

    // Reset the cooldown when the battle is cleared or loading has ended
    val resetTimer: Observable<Unit> = Observable.merge(
        battleSubject.filter { it.isEmpty() }.map { Unit },
        loadingEnd.map { Unit }
    )
        .doOnNext {
            // The time is zeroed before the flag is cleared because the reverse order would
            // re-emit the old time and restart the timer. These effects run only while resetTimer
            // is subscribed, and replay(1).refCount() runs them once per event for all
            // subscribers.
            cooldownTimeSubject.onNext(0L)
            isCooldownStartedSubject.onNext(false)
        }
        .replay(1)
        .refCount()

    fun onChallengerClicked(isLeft: Boolean) {
        challengerClickedSubject.onNext(isLeft)
    }

    fun onLoadingEnd() {
        loadingEndSubject.emit()
    }

    fun setBattle(battle: SnsBattle?) {
        battleSubject.onNext(battle.toOption())
    }

    fun setCooldownTime(timeSec: Long) {
        cooldownTimeSubject.onNext(timeSec)
    }
}
