/*
 * Decides whether the monthly bonus payout dialog should be shown, and supplies its data. Each
 * live config emission is filtered by feature flags and by canCheckNewDialogData, which reads the
 * stored request info. Passing emissions fetch the newest bonus history entry, which is forwarded
 * only if isDialogDataValid accepts it. Every fetch ends by writing the request time, and the
 * fetched award month, back to the preference, and later checks read that stored state.
 */
package io.wondrous.sns.bonus.payout

import com.meetme.util.annotation.Mockable
import com.obbevio.sns.SnsAppSpecificsTagged

import io.reactivex.Observable
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.StreamerBonusRepository
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData

import java.util.Calendar
import java.util.TimeZone

import javax.inject.Inject

@Mockable
open class StreamerBonusPayoutDialogHelper @Inject constructor(private val preference: BonusPayoutRequestInfoPreference,
                                                               private val streamerBonusRepository: StreamerBonusRepository,
                                                               private val configRepository: ConfigRepository,
                                                               private val appSpecifics: SnsAppSpecifics) {

    open fun getPayoutDialogDataObservable(): Observable<SnsStreamerBonusMonthData> {
        // Both feature flags must be on, and the stored request info must allow a new check. Each
        // such config emission starts its own history fetch.
        return configRepository.liveConfig
                .filter { it.isStreamerToolsMenuEnabled() && it.isStreamerMonthlyBonusEnabled() && canCheckNewDialogData(it.getStreamerMonthlyBonusMaxDaysToCheckPayment()) }
                .flatMap { fetchDialogDataObservable() }
    }

    open fun saveLastPayoutRequestInfo(monthData: SnsStreamerBonusMonthData?) {
        // A null monthData keeps the previously stored shown month, while the request time always
        // moves to now.
        val selectedMonthTimestamp = monthData?.awardMonth?.time ?: preference.get().lastShownAwardMonthTimestamp
        preference.set(BonusPayoutRequestInfo(System.currentTimeMillis(), selectedMonthTimestamp))
    }

    private fun fetchDialogDataObservable(): Observable<SnsStreamerBonusMonthData> {
        // Only the first entry of the returned page is used. An empty page yields no emission.
        return streamerBonusRepository.getStreamerBonusHistory(1, null)
                .toObservable()
                .flatMap { page ->
                    val monthData = page.list.firstOrNull()
                    (if (monthData != null && isDialogDataValid(monthData)) {
                        appSpecifics as SnsAppSpecificsTagged
                        Observable.just(monthData)
                    } else
                        Observable.empty<SnsStreamerBonusMonthData>())
                            .doFinally { saveLastPayoutRequestInfo(monthData) }
                }
    }

    open fun isDialogDataValid(monthData: SnsStreamerBonusMonthData): Boolean {
        appSpecifics as SnsAppSpecificsTagged
        val lastShownAwardMonth = preference.get().lastShownAwardMonthTimestamp
        val previousMonthCalendar = getCalendarUtc().apply { add(Calendar.MONTH, -1) }
        val receivedAwardMonthCalendar = getCalendarUtc().apply { time = monthData.awardMonth }

        // For example, if today is 10 March UTC, the entry must have a February award month of
        // this year that differs from the stored shown month. It must also have positive percent
        // and diamonds.
        return monthData.awardMonth.time != lastShownAwardMonth
                && receivedAwardMonthCalendar[Calendar.MONTH] == previousMonthCalendar[Calendar.MONTH]
                && receivedAwardMonthCalendar[Calendar.YEAR] == previousMonthCalendar[Calendar.YEAR]
                && monthData.bonusPercent > 0
                && monthData.awardBonusDiamonds > 0
    }

    open fun canCheckNewDialogData(maxDaysToCheckPayment: Int): Boolean {
        val requestInfo = preference.get()
        val previousMonthCalendar = getCalendarUtc().apply { add(Calendar.MONTH, -1) }
        val shownAwardMonthCalendar = getCalendarUtc().apply { timeInMillis = requestInfo.lastShownAwardMonthTimestamp }

        // The previous UTC month was already shown, so there is no further check this month.
        if (previousMonthCalendar[Calendar.MONTH] == shownAwardMonthCalendar[Calendar.MONTH]
                && previousMonthCalendar[Calendar.YEAR] == shownAwardMonthCalendar[Calendar.YEAR]) {
            return false
        }

        val lastRequestCalendar = getCalendarUtc().apply { timeInMillis = requestInfo.lastRequestTimestamp }
        val currentCalendar = getCalendarUtc()
        // True when the last request fell in an earlier month. The 0L default (January 1970)
        // always makes this true.
        val isShownBefore = (lastRequestCalendar[Calendar.MONTH] != currentCalendar[Calendar.MONTH]
                || lastRequestCalendar[Calendar.YEAR] != currentCalendar[Calendar.YEAR])

        // Allows another check within the first maxDaysToCheckPayment days, once per day. For
        // example, with max 5, a last request on day 3 and today being day 4, this gives true; if
        // today is also day 3, it gives false.
        val isPaidBeforeMonthDay = (lastRequestCalendar[Calendar.DAY_OF_MONTH] <= maxDaysToCheckPayment
                && lastRequestCalendar[Calendar.DAY_OF_MONTH] != currentCalendar[Calendar.DAY_OF_MONTH])

        return isShownBefore || isPaidBeforeMonthDay
    }

    private fun getCalendarUtc() = Calendar.getInstance(TimeZone.getTimeZone("UTC"))


    companion object {
        const val TAG = "BonusPayoutHelper"
    }
}
