package io.wondrous.sns.streamhistory

import io.reactivex.Single
import io.wondrous.sns.PaginationDataSource
import io.wondrous.sns.data.StreamHistoryRepository
import io.wondrous.sns.data.model.SnsViewer
import io.wondrous.sns.data.model.SnsStreamViewersPage

/**
 * Pages the viewers of one broadcast.
 */
class StreamViewersDataSource(
    private val repository: StreamHistoryRepository,
    private val broadcastId: String
) : PaginationDataSource<String, SnsViewer, SnsStreamViewersPage>() {

    override fun getInitPageSingle(loadSize: Int): Single<SnsStreamViewersPage> =
        repository.getStreamViewers(broadcastId, loadSize)

    override fun getPageSingle(loadSize: Int, pageKey: String): Single<SnsStreamViewersPage> =
        repository.getStreamViewers(broadcastId, loadSize, pageKey)

    override fun getPageResult(page: SnsStreamViewersPage): List<SnsViewer> = page.list

    override fun getNextPageKey(page: SnsStreamViewersPage): String? = page.nextPage

    /**
     * Each source keeps the broadcast it was created for; a new id takes effect on the next
     * source, after the current one is invalidated.
     */
    class Factory(private val repository: StreamHistoryRepository) : PaginationDataSource.Factory<String, SnsViewer>() {

        var broadcastId = ""

        override fun newInstance() = StreamViewersDataSource(repository, broadcastId)
    }
}
