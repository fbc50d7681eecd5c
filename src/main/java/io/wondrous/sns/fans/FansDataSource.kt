/*
 * Loads one user's top-fans leaderboard for a single period from the leaderboards repository in
 * cursor-keyed pages. The first load and each later load send the same request. The only
 * difference is a null cursor versus the given page key. Each returned page gives its items as
 * results and its next cursor as the key for the following load.
 */
package io.wondrous.sns.fans

import io.reactivex.Single
import io.wondrous.sns.PaginationDataSource
import io.wondrous.sns.data.SnsLeaderboardsRepository
import io.wondrous.sns.data.model.SnsLeaderboardPaginatedCollection
import io.wondrous.sns.data.model.SnsTopFansLeaderboardViewer

class FansDataSource(
    private val repository: SnsLeaderboardsRepository,
    private val period: String,
    private val userId: String
): PaginationDataSource<String, SnsTopFansLeaderboardViewer, SnsLeaderboardPaginatedCollection>() {

    override fun getInitPageSingle(loadSize: Int): Single<SnsLeaderboardPaginatedCollection> =
        repository.getAllTimeLeaderboard(userId, "DMD", period, null, loadSize, null)

    override fun getNextPageKey(page: SnsLeaderboardPaginatedCollection) = page.nextCursor

    override fun getPageResult(page: SnsLeaderboardPaginatedCollection) = page.items

    override fun getPageSingle(loadSize: Int, pageKey: String): Single<SnsLeaderboardPaginatedCollection> =
        repository.getAllTimeLeaderboard(userId, "DMD", period, pageKey, loadSize, null)

    class Factory(
        private val repository: SnsLeaderboardsRepository
    ) : PaginationDataSource.Factory<String, SnsTopFansLeaderboardViewer>() {
        // Both values start empty and newInstance copies them into each source, so a change only
        // affects sources created after it.
        var period = ""
        var userId: String = ""

        override fun newInstance(): PaginationDataSource<String, SnsTopFansLeaderboardViewer, SnsLeaderboardPaginatedCollection> =
            FansDataSource(repository, period, userId)
    }
}
