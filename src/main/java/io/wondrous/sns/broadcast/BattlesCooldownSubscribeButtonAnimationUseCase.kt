/*
 * Decides when to play the subscribe-button animation for a battle side, holding it back until a
 * cooldown has passed since the last time it played. Callers report two events:
 * onSubscribeButtonShown supplies the side, and onAnimationShown records when the animation
 * played. lastShownUpdates pairs the latest side with the latest recorded time, seeded with 0L.
 * showAnimation combines that pair with the live config and emits the side, either at once or
 * after a timer.
 */
package io.wondrous.sns.broadcast

import com.meetme.utils.rxjava.now
import com.meetme.utils.rxjava.switchIfTrueOrEmpty
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.feed2.BattleSide
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.subjects.PublishSubject
import sns.live.subs.data.SubscribeButtonAnimationConfig

class BattlesCooldownSubscribeButtonAnimationUseCase @Inject constructor(configRepository: ConfigRepository) {
    /**
     * replay(1).refCount() lets both derived streams share one config subscription and see its
     * latest value.
     */
    private val subscribeButtonConfig =
        configRepository
            .liveConfig
            .map { it.subscribeButtonAnimationConfig }
            .replay(1)
            .refCount()

    private val subscribeButtonShownSubject = PublishSubject.create<BattleSide>()
    private val lastShownUpdatesSubject = PublishSubject.create<Pair<Long, BattleSide>>()

    /**
     * The pair exists only while switchIfTrueOrEmpty on battlesCooldownEnabled allows it.
     * combineLatest emits nothing until a side has arrived after subscription, because
     * PublishSubject drops earlier events. Each onAnimationShown re-emits with the latest side, so
     * the next show is scheduled one cooldown later.
     */
    private val lastShownUpdates: Observable<Pair<Long, BattleSide>> = subscribeButtonConfig.map { it.battlesCooldownEnabled }
        .switchIfTrueOrEmpty {
            Observable.combineLatest(
                subscribeButtonShownSubject,
                lastShownUpdatesSubject.map { it.first }.startWith(0L),
                BiFunction { side: BattleSide, lastShownTime: Long -> lastShownTime to side }
            )
        }

    val showAnimation: Observable<BattleSide> = Observable.combineLatest(
        subscribeButtonConfig,
        lastShownUpdates,
        BiFunction { config: SubscribeButtonAnimationConfig, lastShown: Pair<Long, BattleSide> -> config to lastShown }
    )
        .switchMap { (config, pair) ->
            val (lastShowAnimationTime, showForSide) = pair
            val refractoryPeriod = config.battlesCooldownCooldownMs
            val refractoryPeriodEnd = lastShowAnimationTime + refractoryPeriod
            // Example: last shown at 10000, cooldown 5000, now() 12000 gives a 3000 ms wait; at
            // now() 16000 the result is -1000, so the side is emitted at once.
            val waitForRefractoryPeriodEnd = refractoryPeriodEnd - now()
            // show right away once the cooldown since the last animation is over
            if (waitForRefractoryPeriodEnd > 0) {
                Observable.timer(waitForRefractoryPeriodEnd, TimeUnit.MILLISECONDS)
                    .map { showForSide }
            } else {
                Observable.just(showForSide)
            }
        }

    fun onAnimationShown(battleSide: BattleSide) {
        lastShownUpdatesSubject.onNext(now() to battleSide)
    }

    fun onSubscribeButtonShown(battleSide: BattleSide) {
        subscribeButtonShownSubject.onNext(battleSide)
    }

}
