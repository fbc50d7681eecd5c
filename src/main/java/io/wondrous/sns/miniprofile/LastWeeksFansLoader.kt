/*
 * Builds, on MiniProfileViewModel, a function that picks the source of last week's fans from the
 * leaderboard config.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.wondrous.sns.data.config.LeaderboardConfig

internal fun MiniProfileViewModel.LastWeeksFansLoader(
) : (LeaderboardConfig) -> ObservableSource<*> {
    return fun1@{ config ->
    	return@fun1 if (config.getPreviousWeekTopEnabled()) paramsUpdates.switchMap(
    	LastWeeksFansSwitch()) else Observable.just(emptyList<Any>())
    		
        
    }
}
