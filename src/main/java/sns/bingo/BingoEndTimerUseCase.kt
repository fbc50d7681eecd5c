/*
 * Turns an end time passed to invoke into a shared countdown of the remaining milliseconds,
 * ticking once per second. Each new end time replaces the running countdown, and replay(1) gives
 * the latest value to late subscribers. The two completables finish on the first tick at or under
 * ten minutes and five minutes.
 */
package sns.bingo

import com.meetme.utils.rxjava.now
import com.meetme.utils.rxjava.toUnit
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import sns.experimental.SnsInternal
import sns.rxjava.log.logOnNext

@SnsInternal
internal class BingoEndTimerUseCase @Inject constructor() {
    private val timerSubject: Subject<Long> = PublishSubject.create()

    /**
     * switchMap cancels the older countdown on each invoke, and refCount stops the ticking once
     * nobody subscribes.
     */
    val timer: Observable<Long> = timerSubject.switchMap { getBingoTimerObservable(it) }
        .replay(1).refCount()

    val timerColorChange: Completable =
        timer.filter { it <= TimeUnit.MINUTES.toMillis(10) }.firstElement().ignoreElement()

    val timerPulseAnimation: Completable =
        timer.filter { it <= TimeUnit.MINUTES.toMillis(5) }.firstElement().ignoreElement()

    // Ticks once per second until the end time is reached, emitting the remaining milliseconds
    private fun getBingoTimerObservable(endTime: Long): Observable<Long> =
        Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .take(1 + TimeUnit.MILLISECONDS.toSeconds((endTime - now()).takeIf { it >= 0 } ?: 0))
            .map { endTime - now() }

    /**
     * Runs apart from invoke. With the end 3.5 s away, the ticks give 3500, 2500, 1500 and 500 ms,
     * and only 500 passes the filter.
     */
    fun executeGameEndedTimer(endTime: Long) =
        getBingoTimerObservable(endTime)
            .filter { it <= TimeUnit.SECONDS.toMillis(1) }
            .logOnNext("BingoEndTimerUseCase") { "Bingo game event has been ended" }
            .toUnit()

    operator fun invoke(endTime: Long) = timerSubject.onNext(endTime)
}
