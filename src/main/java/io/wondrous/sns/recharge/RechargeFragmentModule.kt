/*
 * Dagger-style module that exposes the recharge view model scoped to the given fragment.
 */
package io.wondrous.sns.recharge

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.economy.RechargeViewModel

private object RechargeFragmentModule {

    /**
     * ViewModelProvider returns the same instance for this fragment's store on every call, so
     * views share one model.
     */
    @ViewModel
    fun providesRechargeConfigViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): RechargeViewModel = ViewModelProvider(fragment, factory).get(RechargeViewModel::class.java)
}
