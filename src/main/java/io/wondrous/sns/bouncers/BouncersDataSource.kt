/*
 * Loads pages of the current user's bouncers for the shared users-list paging base class. Each
 * page first fetches the current user, then asks the bouncer repository for that user's bouncers
 * by page key, query and size. The Factory passes on the page cache, query and listeners it
 * inherits, so each new source shares them.
 */
package io.wondrous.sns.bouncers

import io.reactivex.Single
import io.wondrous.sns.NetworkState
import io.wondrous.sns.PagesCache
import io.wondrous.sns.data.BouncerRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.data.model.userslist.SnsBouncerUserListItem
import io.wondrous.sns.data.model.userslist.SnsUsersListPage
import io.wondrous.sns.userslist.AbsUsersListDataSource

/**
 * Pages of the current user's bouncers, filtered by the search query.
 */
class BouncersDataSource(
        private val profileRepository: ProfileRepository,
        private val bouncerRepository: BouncerRepository,
        usersPagesCache: PagesCache<String, SnsBouncerUserListItem>,
        query: String?,
        initialLoadListener: ((NetworkState) -> Unit)?,
        pageLoadListener: ((NetworkState, List<SnsBouncerUserListItem>?) -> Unit)?
) : AbsUsersListDataSource<SnsBouncerUserListItem>(usersPagesCache, query, initialLoadListener, pageLoadListener) {

    class Factory(
            private val profileRepository: ProfileRepository,
            private val bouncerRepository: BouncerRepository
    ) : AbsUsersListDataSource.Factory<SnsBouncerUserListItem>() {

        override fun create(): BouncersDataSource =
                BouncersDataSource(profileRepository, bouncerRepository, usersPagesCache, query,
                        initialLoadListener, pageLoadListener)
    }

    /**
     * A null query is sent as an empty string; an error from either call fails the returned
     * Single.
     */
    override fun getUsers(query: String?, loadSize: Int, pageKey: String): Single<SnsUsersListPage<SnsBouncerUserListItem>> =
            profileRepository.getCurrentUser()
                    .flatMap { bouncerRepository.getBouncersUsersList(it.objectId, pageKey, query ?: "", loadSize) }
}
