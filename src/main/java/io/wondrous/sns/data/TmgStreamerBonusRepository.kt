/*
 * Converts the streamer bonus API's responses into the app's domain models by mapping each
 * Single's value. Any API error passes through unchanged. The config call turns the flat response
 * into an SnsStreamerBonusConfig. The history call turns one page of monthly rewards into an
 * SnsStreamerBonusHistoryPage and passes on the server's next cursor so callers can request the
 * following page.
 */
package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.api.tmg.streamerbonus.TmgStreamerBonusApi
import io.wondrous.sns.data.model.SnsMilestone
import io.wondrous.sns.data.model.SnsStreamerBonusConfig
import io.wondrous.sns.data.model.SnsStreamerBonusHistoryPage
import io.wondrous.sns.data.model.SnsStreamerBonusMonthData
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class TmgStreamerBonusRepository @Inject constructor(
    private val streamerBonusApi: TmgStreamerBonusApi
) : StreamerBonusRepository {

    /**
     * Each response milestone yields two SnsMilestone entries in the same order: one from its
     * minutes and time percentage, and one from its diamonds and diamonds percentage.
     */
    override fun getStreamerBonusConfig(): Single<SnsStreamerBonusConfig> {
        return streamerBonusApi.getStreamerBonusConfig()
            .map { response ->
                SnsStreamerBonusConfig(
                    response.diamondsReceived,
                    response.totalMinutesStreamed,
                    response.dailyMinutesStreamed,
                    response.dailyMinutesStreamLimit,
                    response.bonusPercent,
                    response.maxBonusPercent,
                    response.expectedBonusDiamonds,
                    response.currentServerTime,
                    response.milestones.map { milestone ->
                        SnsMilestone(milestone.timeMinutes, milestone.timePercentage)
                    },
                    response.milestones.map { milestone ->
                        SnsMilestone(milestone.diamonds, milestone.diamondsPercentage)
                    }
                )
            }
    }

    /**
     * The cursor is passed to the API as given, including null. awardMonth arrives in seconds and
     * is turned into milliseconds for Date, so 3600 becomes Date(3_600_000).
     */
    override fun getStreamerBonusHistory(loadSize: Int, cursor: String?): Single<SnsStreamerBonusHistoryPage> {
        return streamerBonusApi.getStreamerBonusHistory(loadSize, cursor)
            .map { page ->
                SnsStreamerBonusHistoryPage(
                    page.rewards.map { data ->
                        SnsStreamerBonusMonthData(
                            Date(TimeUnit.SECONDS.toMillis(data.awardMonth)),
                            data.awardDiamonds,
                            data.bonusPercent,
                            data.timeInMinutes,
                            data.awardBonusDiamonds
                        )
                    },
                    page.metadata.nextCursor
                )
            }
    }
}
