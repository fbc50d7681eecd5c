/*
 * Extracts the item list from a paginated leaderboard collection and drops the pagination wrapper.
 */
package io.wondrous.sns.miniprofile

import io.wondrous.sns.data.model.SnsLeaderboardPaginatedCollection

internal fun LastWeeksFansItems(
) : (SnsLeaderboardPaginatedCollection) -> List<*> {
    return fun1@{ it ->
    	return@fun1 it.getItems()
        
    }
}
