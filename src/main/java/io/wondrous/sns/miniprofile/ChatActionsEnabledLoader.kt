/*
 * Builds, on MiniProfileViewModel, a function that turns a mini profile into LiveData telling
 * whether chat actions are enabled for that profile's user.
 */
package io.wondrous.sns.miniprofile

import com.meetme.util.androidx.lifecycle.toLiveData
import io.wondrous.sns.data.model.SnsMiniProfile

internal fun MiniProfileViewModel.ChatActionsEnabledLoader(
) : (SnsMiniProfile) -> androidx.lifecycle.LiveData<Boolean> {
    // Each call maps the cross-network compatibility config through ChatActionsConfigCheck for the
    // profile's first component. Any error becomes false, and the result is buffered into a
    // Flowable before the LiveData conversion.
    return fun1@{ miniProfile ->
    	return@fun1 configRepository.crossNetworkCompatibilityConfig.map(
    	ChatActionsConfigCheck(
    	miniProfile.component1()))
    	.onErrorReturnItem(false).toFlowable(
    	io.reactivex.BackpressureStrategy.BUFFER).g0(
    	io.reactivex.schedulers.Schedulers.io()).N(
    	io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    	.toLiveData()
    		
        
    }
}
