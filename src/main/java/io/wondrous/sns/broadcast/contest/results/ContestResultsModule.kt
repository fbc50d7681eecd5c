/*
 * Supplies the results fragment's broadcasting flag and a view model scoped to that fragment.
 */
package io.wondrous.sns.broadcast.contest.results

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import javax.inject.Named

internal object ContestResultsModule {

    /**
     * Reads the flag that createInstance stores; a missing key yields false.
     */
    @Named("isBroadcasting")
    @JvmStatic
    fun providesIsBroadcasting(fragment: Fragment): Boolean = fragment
        .requireArguments()
        .getBoolean(ContestResultsFragment.ARGS_IS_BROADCASTING)

    @ViewModel
    @JvmStatic
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): ContestResultsViewModel {
        // The same fragment gets back the same view model, which the factory builds on first
        // request.
        return ViewModelProvider(fragment, factory).get(ContestResultsViewModel::class.java)
    }
}
