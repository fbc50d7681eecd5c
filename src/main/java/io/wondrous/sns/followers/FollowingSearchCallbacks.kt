package io.wondrous.sns.followers

import io.reactivex.Observable

/**
 * The search view that the host of a followers list lends it.
 */
interface FollowingSearchCallbacks {

    fun showSearchView()

    fun isSearchViewVisible(): Boolean

    fun setSearchViewHint(hint: String)

    fun searchViewQueryTextChanges(): Observable<CharSequence>
}
