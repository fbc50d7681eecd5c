/*
 * Fills the shared favorites paging base with pages from the repository's fans user-page call. The
 * call gets the query, the load size and the page key. The factory passes its cache, query and
 * listeners into each source when create runs. It hands over the same listener list object, so the
 * factory and the source share one list.
 */
package io.wondrous.sns.favorites

import androidx.paging.DataSource
import io.reactivex.Single
import io.wondrous.sns.NetworkState
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.RelationsRepository
import io.wondrous.sns.data.model.UserPage
import io.wondrous.sns.data.model.favorites.SnsFollowersUserListItem
import javax.inject.Inject

class FollowersDataSource(
    private val relationsRepository: RelationsRepository,
    usersPagesCache: PagesCache<String, SnsFollowersUserListItem>,
    query: String?,
    initialLoadListeners: MutableList<((NetworkState, Boolean) -> Unit)> = mutableListOf(),
    pageLoadListener: ((NetworkState, List<SnsFollowersUserListItem>?) -> Unit)?
) : AbsFavoritesDataSource<SnsFollowersUserListItem>(usersPagesCache, query, initialLoadListeners, pageLoadListener) {

    /**
     * A null query goes to the repository unchanged, together with the requested size and the
     * string page key.
     */
    override fun getUsers(query: String?, loadSize: Int, pageKey: String): Single<UserPage<SnsFollowersUserListItem>> {
        return relationsRepository.getFansUserPage(query, loadSize, pageKey)
    }

    class Factory @Inject constructor(
        private val relationsRepository: RelationsRepository
    ) : AbsFavoritesDataSource.Factory<SnsFollowersUserListItem>() {
        override fun create(): DataSource<String, SnsFollowersUserListItem> {
            // The values are read from the factory's inherited fields at this moment, so later
            // changes to them reach only sources created afterward.
            return FollowersDataSource(relationsRepository, usersPagesCache, query, initialLoadListeners, pageLoadListener)
        }
    }
}
