package io.wondrous.sns.streamhistory

import io.reactivex.Single
import io.wondrous.sns.PaginationDataSource
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsStreamNewFanData
import io.wondrous.sns.data.model.SnsStreamNewFansPage

/**
 * Pages the fans that one broadcast won.
 */
class StreamNewFansDataSource(
    private val repository: StreamHistoryRepository,
    private val broadcastId: String
) : PaginationDataSource<String, SnsStreamNewFanData, SnsStreamNewFansPage>() {

    override fun getInitPageSingle(loadSize: Int): Single<SnsStreamNewFansPage> =
        repository.getStreamNewFans(broadcastId, loadSize)

    override fun getPageSingle(loadSize: Int, pageKey: String): Single<SnsStreamNewFansPage> =
        repository.getStreamNewFans(broadcastId, loadSize, pageKey)

    override fun getPageResult(page: SnsStreamNewFansPage): List<SnsStreamNewFanData> = page.list

    override fun getNextPageKey(page: SnsStreamNewFansPage): String? = page.nextPage

    /**
     * Each source keeps the broadcast it was created for; a new id takes effect on the next
     * source, after the current one is invalidated.
     */
    class Factory(private val repository: StreamHistoryRepository) : PaginationDataSource.Factory<String, SnsStreamNewFanData>() {

        private var broadcastId = ""

        fun setBroadcastId(broadcastId: String) {
            this.broadcastId = broadcastId
        }

        override fun newInstance() = StreamNewFansDataSource(repository, broadcastId)
    }
}
