/*
 * Polls the Date Night event status and publishes it to every subscriber, with the poll interval
 * set by the config. Each config emission either fetches the status, mapping errors to inactive,
 * or emits inactive when the feature is disabled. Either branch writes the shared repeatDelay,
 * which repeatWhen reads to time the next resubscription. replay(1).refCount() shares one polling
 * chain and hands late subscribers the latest status.
 */
package io.wondrous.sns.nextdate.datenight

import com.meetme.util.time.SnsClock

import io.reactivex.Observable
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.NextDateRepository
import io.wondrous.sns.data.config.DateNightConfig
import io.wondrous.sns.data.model.nextdate.SnsDateNightEventStatus

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.max
import kotlin.math.min

@Singleton
class DateNightStatusChecker @Inject constructor(
    private val nextDateRepo: NextDateRepository,
    private val configRepository: ConfigRepository,
    private val snsClock: SnsClock
) {

    companion object {
        /**
         * Sentinel in repeatDelay that stops further polling.
         */
        const val NO_REPEATS = -1L
        /**
         * Floor on the poll delay, so a start or end time that is very close or already past
         * cannot cause a tight loop.
         */
        const val MIN_INTERVAL_IN_MILLISECONDS = 3000L
    }

    private var repeatDelay: Long = 0L
    /**
     * The chain runs only while something subscribes; it stops when the last subscriber leaves and
     * restarts on the next.
     */
    val dateNightStatusObservable: Observable<SnsDateNightEventStatus> = statusChangedObservable().replay(1).refCount()
    val dateNightActivatedObservable: Observable<Boolean> = dateNightStatusObservable.map { it.isActive }

    init {
        repeatDelay = MIN_INTERVAL_IN_MILLISECONDS
    }

    @Suppress("CheckResult")
    private fun statusChangedObservable(): Observable<SnsDateNightEventStatus> {
        return configRepository.nextDateConfig
            .map { it.dateNightConfig }
            .flatMap { dateNightConfig ->
                if (dateNightConfig.enabled) {
                    nextDateRepo.dateNightStatus()
                        .toObservable()
                        .onErrorReturnItem(SnsDateNightEventStatus(false))
                        .doOnNext {
                            repeatDelay = getStatusCheckIntervalInMillis(dateNightConfig, it)
                        }
                } else {
                    repeatDelay = NO_REPEATS
                    Observable.just(SnsDateNightEventStatus(false))
                }
            }.repeatWhen { handler ->
                handler.flatMap {
                    if (repeatDelay != NO_REPEATS) {
                        Observable.timer(repeatDelay, TimeUnit.MILLISECONDS)
                    } else {
                        // never() halts resubscription while leaving the stream open.
                        Observable.never()
                    }
                }
            }
            .distinctUntilChanged()
    }

    private fun getStatusCheckIntervalInMillis(dateNightConfig: DateNightConfig, status: SnsDateNightEventStatus): Long {
        val maxIntervalInMilliseconds = TimeUnit.MINUTES.toMillis(dateNightConfig.statusCheckIntervalInMinutes.toLong())
        return if (status.isActive) {
            // Example: an active event ending in 10 minutes with a 5-minute config interval gives
            // min(max(600000, 3000), 300000) = 300000; an end 1 s away or already past yields
            // 3000.
            status.endDate?.let { min(max(it - snsClock.currentTime(), MIN_INTERVAL_IN_MILLISECONDS), maxIntervalInMilliseconds) } ?: maxIntervalInMilliseconds
        } else {
            // An inactive event is timed against its start date; a null date falls back to the
            // config interval.
            status.startDate?.let { min(max(it - snsClock.currentTime(), MIN_INTERVAL_IN_MILLISECONDS), maxIntervalInMilliseconds) } ?: maxIntervalInMilliseconds
        }
    }
}
