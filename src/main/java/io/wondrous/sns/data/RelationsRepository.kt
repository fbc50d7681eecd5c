/*
 * Declares operations on a user's relations: blocking and unblocking users, and paged lists of
 * blocked users, favorites and fans. Paged reads take a load size and a string page key that
 * defaults to "0". Writes return Completables.
 */
package io.wondrous.sns.data

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.data.model.SnsBlockFilterType
import io.wondrous.sns.data.model.SnsBlockedUsersPage
import io.wondrous.sns.data.model.SnsBlockedUsersPageParams
import io.wondrous.sns.data.model.UserPage
import io.wondrous.sns.data.model.favorites.SnsFollowersUserListItem

interface RelationsRepository {

    @Deprecated(
        "This method is deprecated because it does not provide a way to get the resulting list already ordered",
        ReplaceWith("getBlockedUsersPage(SnsBlockedUsersPageParams, Int, String)")
    )
    /**
     * The overload below takes SnsBlockedUsersPageParams instead of a plain query string; both
     * share the same load size and page key defaults.
     */
    fun getBlockedUsersPage(query: String, loadSize: Int, pageKey: String = "0"): Single<SnsBlockedUsersPage>
    fun getBlockedUsersPage(params: SnsBlockedUsersPageParams, loadSize: Int, pageKey: String = "0"): Single<SnsBlockedUsersPage>
    fun unblockUsers(filterType: SnsBlockFilterType): Completable
    fun unblockUsers(createdBy: String): Completable

    fun unblockUsers(networkUserIds: List<String>): Completable

    /**
     * This default method passes null for expiresAt, so blocking without an expiry goes through
     * the two-argument form and implementations need only override that one.
     */
    fun blockUsers(networkUserIds: List<String>): Completable = blockUsers(networkUserIds, null)

    fun blockUsers(networkUserIds: List<String>, expiresAt: Long?): Completable

    fun getFavoritesUserPage(query: String?, loadSize: Int, pageKey: String = "0"): Single<UserPage<SnsFollowersUserListItem>>

    fun getFansUserPage(query: String?, loadSize: Int, pageKey: String = "0"): Single<UserPage<SnsFollowersUserListItem>>
}
