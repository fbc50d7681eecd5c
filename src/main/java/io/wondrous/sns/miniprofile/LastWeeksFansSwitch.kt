/*
 * Maps each params update to an observable of last week's top fans for the broadcast it carries,
 * or to one empty list when it carries none.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.wondrous.sns.data.SnsLeaderboardsRepository

internal fun MiniProfileViewModel.LastWeeksFansSwitch(
) : (MiniProfileViewModel.ParamsUpdate) -> ObservableSource<List<*>> {
    return fun1@{ it ->
        var broadcast = it.component2()
    	// Queries the "DMD" "PREVIOUS_WEEK" leaderboard for the broadcaster's tmg id, asking only
    	// for id, firstName, lastName and images. A broadcast without user details throws.
    	return@fun1 if (broadcast != null) snsLeaderboardsRepository.getAllTimeLeaderboard(
    	broadcast.getUserDetails()!!.getTmgUserId(), "DMD", "PREVIOUS_WEEK", null, 3,
    	SnsLeaderboardsRepository.FieldsBuilder("id").with("firstName").with("lastName").with("images")
    	.build()).y(
    	LastWeeksFansItems()).R() else Observable.just(emptyList<Any>())
    		
        
    }
}
