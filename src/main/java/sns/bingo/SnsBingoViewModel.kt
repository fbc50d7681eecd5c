/*
 * Drives a bingo screen from a fixed 11-minute countdown and a generated grid of 25 items,
 * exposing both as Rx streams. The timer feeds two one-shot completables that fire when the
 * remaining time first drops to 10 and then 5 minutes. Grid loading is wrapped as a result: its
 * success side supplies the items, and its error side is mapped to a ContentState and merged into
 * contentState. Click subjects are exposed read-only through hide(), so only onChallengesClicked
 * and onInfoClicked can push events.
 */
package sns.bingo

import androidx.lifecycle.ViewModel
import com.meetme.utils.rxjava.emit
import com.meetme.utils.rxjava.error
import com.meetme.utils.rxjava.now
import com.meetme.utils.rxjava.success
import com.meetme.utils.rxjava.toResult
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.GiftsRepository
import io.wondrous.sns.data.exception.ConnectionFailedException
import io.wondrous.sns.util.extensions.isNetworkException
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SnsBingoViewModel @Inject constructor(
    giftsRepository: GiftsRepository,
    configRepository: ConfigRepository
) : ViewModel() {

    // user actions
    private val challengesClickedSubject = PublishSubject.create<Unit>()
    private val infoClickedSubject = PublishSubject.create<Unit>()

    /**
     * Countdown Timer
     */
    val bingoTimer: Observable<Long> = getBingoTimerObservable(
        mockBingoEndTime().time
    ).subscribeOn(Schedulers.io())

    /**
     * Each subscriber to bingoTimer starts its own interval, so this runs a separate countdown.
     * Starting from 11 minutes, the first tick at or below 600000 ms comes about 60 seconds in,
     * after which this completes; firstOrError makes it fail instead if the countdown ends first.
     */
    val bingoTimerColorChange = bingoTimer
        .filter { it <= TimeUnit.MINUTES.toMillis(10) }
        .firstOrError() // only emit the first value that is <= 10 minutes
        .ignoreElement()

    val bingoTimerPulseAnimation = bingoTimer
        .filter { it <= TimeUnit.MINUTES.toMillis(5) }
        .firstOrError() // only emit the first value that is <= 5 minutes
        .ignoreElement()

    /**
     * External Actions
     */
    val navigateToChallenges = challengesClickedSubject.hide()
    val showInfo = infoClickedSubject.hide()

    /**
     * Gift grid data
     */
    private val bingItemsResult = Observable.just(mockBingoResults())
        .subscribeOn(Schedulers.io())
        .toResult()
    val bingoItems: Observable<List<BingoItem>> = bingItemsResult.success()

    /**
     * Gift grid state
     */
    private val bingoCardError = bingItemsResult
        .error()
        .map { throwable ->
            when {
                // Network exceptions and ConnectionFailedException both count as no connection;
                // any other failure becomes a generic error.
                throwable.isNetworkException() -> ContentState.ERROR_NO_CONNECTION
                throwable is ConnectionFailedException -> ContentState.ERROR_NO_CONNECTION
                else -> ContentState.ERROR
            }
        }

    internal val contentState: Observable<ContentState> = bingoItems
        .map { ContentState.CONTENT }
        .mergeWith(bingoCardError)

    /**
     * Actions
     */

    fun onChallengesClicked() = challengesClickedSubject.emit()

    fun onInfoClicked() = infoClickedSubject.emit()

    /**
     * With an end 660000 ms away, toSeconds gives 660, so take keeps 661 ticks (0 through 660 s),
     * each emitting the end minus now() at that tick and counting down to about zero.
     */
    private fun getBingoTimerObservable(endTimeMillis: Long): Observable<Long> {
        val currentTimeInMillis = now()
        val millisUntilFinished = endTimeMillis - currentTimeInMillis

        // one tick per second until the end time is reached
        return Observable.interval(
            0,
            1000,
            TimeUnit.MILLISECONDS
        )
            .take(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1).map { endTimeMillis - now() }
    }

    private fun mockBingoEndTime(): Date {
        val endTimeMillis = now() + TimeUnit.MINUTES.toMillis(11)

        return Date(endTimeMillis)
    }

    private fun mockBingoResults(): List<BingoItem> {
        return (0 until 25).mapIndexed { index, _ -> BingoItem(index.toString(), index, null) }
    }
}
