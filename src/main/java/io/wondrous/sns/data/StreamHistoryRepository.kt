/*
 * Declares paged reads of stream history and, per broadcast, of its viewers, new fans and top
 * gifters. Each call takes a load size and a cursor that defaults to null.
 */
package io.wondrous.sns.data

import io.reactivex.Single
import io.wondrous.sns.data.model.SnsStreamHistoryPage
import io.wondrous.sns.data.model.SnsStreamNewFansPage
import io.wondrous.sns.data.model.SnsStreamTopGiftersPage
import io.wondrous.sns.data.model.SnsStreamViewersPage

interface StreamHistoryRepository {
    fun getStreamHistory(loadSize: Int, cursor: String? = null): Single<SnsStreamHistoryPage>
    fun getStreamViewers(broadcastId: String, loadSize: Int, cursor: String? = null): Single<SnsStreamViewersPage>
    fun getStreamNewFans(broadcastId: String, loadSize: Int, cursor: String? = null): Single<SnsStreamNewFansPage>
    fun getStreamTopGifters(broadcastId: String, loadSize: Int, cursor: String? = null): Single<SnsStreamTopGiftersPage>
}
