/*
 * Builds, on MiniProfileViewModel, a function that maps a mini profile to an observable of whether
 * the host app should show that profile.
 */
package io.wondrous.sns.miniprofile

import io.reactivex.ObservableSource
import io.wondrous.sns.data.model.SnsMiniProfile

internal fun MiniProfileViewModel.HostAppProfileEnabledLoader(
) : (SnsMiniProfile) -> ObservableSource<Boolean> {
    // An error from the config stream is replaced by a single false before completion.
    return fun1@{ miniProfile ->
    	return@fun1 configRepository.crossNetworkCompatibilityConfig.map(
    	HostAppProfileConfigCheck(
    	miniProfile.component1())).onErrorReturnItem(false)
    		
        
    }
}
