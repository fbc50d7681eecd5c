/*
 * Loads the streamer bonus configuration and the streamer bonus history, one page at a time from a
 * nullable cursor.
 */
package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.data.model.SnsStreamerBonusConfig
import io.wondrous.sns.data.model.SnsStreamerBonusHistoryPage

interface StreamerBonusRepository {

    fun getStreamerBonusConfig(): Single<SnsStreamerBonusConfig>

    fun getStreamerBonusHistory(loadSize: Int, cursor: String?): Single<SnsStreamerBonusHistoryPage>
}
