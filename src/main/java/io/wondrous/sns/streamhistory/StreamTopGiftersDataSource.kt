package io.wondrous.sns.streamhistory

import io.reactivex.Single
import io.wondrous.sns.PaginationDataSource
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsTopGifter
import io.wondrous.sns.data.model.SnsStreamTopGiftersPage

/**
 * Pages the top gifters of one broadcast.
 */
class StreamTopGiftersDataSource(
    private val repository: StreamHistoryRepository,
    private val broadcastId: String
) : PaginationDataSource<String, SnsTopGifter, SnsStreamTopGiftersPage>() {

    override fun getInitPageSingle(loadSize: Int): Single<SnsStreamTopGiftersPage> =
        repository.getStreamTopGifters(broadcastId, loadSize)

    override fun getPageSingle(loadSize: Int, pageKey: String): Single<SnsStreamTopGiftersPage> =
        repository.getStreamTopGifters(broadcastId, loadSize, pageKey)

    override fun getPageResult(page: SnsStreamTopGiftersPage): List<SnsTopGifter> = page.list

    override fun getNextPageKey(page: SnsStreamTopGiftersPage): String? = page.nextPage

    /**
     * Each source keeps the broadcast it was created for; a new id takes effect on the next
     * source, after the current one is invalidated.
     */
    class Factory(private val repository: StreamHistoryRepository) : PaginationDataSource.Factory<String, SnsTopGifter>() {

        private var broadcastId = ""

        fun setBroadcastId(broadcastId: String) {
            this.broadcastId = broadcastId
        }

        override fun newInstance() = StreamTopGiftersDataSource(repository, broadcastId)
    }
}
