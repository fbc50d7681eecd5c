/*
 * Fetches the user's past broadcasts page by page from the stream history repository: the first
 * request passes only the load size, each later one also the key read from the previous page's
 * nextPage, and each page yields its list as items.
 */
package io.wondrous.sns.streamhistory

import io.reactivex.Single
import io.wondrous.sns.PaginationDataSource
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsStreamHistoryData
import io.wondrous.sns.data.model.SnsStreamHistoryPage

/**
 * Pages the user's past broadcasts.
 */
class StreamHistoryDataSource(
    private val repository: StreamHistoryRepository
) : PaginationDataSource<String, SnsStreamHistoryData, SnsStreamHistoryPage>() {

    override fun getInitPageSingle(loadSize: Int): Single<SnsStreamHistoryPage> =
        repository.getStreamHistory(loadSize)

    override fun getPageSingle(loadSize: Int, pageKey: String): Single<SnsStreamHistoryPage> =
        repository.getStreamHistory(loadSize, pageKey)

    override fun getPageResult(page: SnsStreamHistoryPage): List<SnsStreamHistoryData> = page.list

    override fun getNextPageKey(page: SnsStreamHistoryPage): String? = page.nextPage

    class Factory(private val repository: StreamHistoryRepository) : PaginationDataSource.Factory<String, SnsStreamHistoryData>() {

        /**
         * Takes no broadcast id, unlike the per-broadcast factories, so every new source asks for
         * the same history.
         */
        override fun newInstance() = StreamHistoryDataSource(repository)
    }
}
