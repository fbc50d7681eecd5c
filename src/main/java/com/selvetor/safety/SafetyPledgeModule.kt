package com.selvetor.safety

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

object SafetyPledgeModule {

    /**
     * Scoped to the activity, so the pledge screens of one activity share the view model.
     */
    @JvmStatic
    @ViewModel
    fun providesViewModel(activity: FragmentActivity, factory: ViewModelAssistedFactory): SafetyPledgeViewModel =
        ViewModelProvider(activity, factory).get(SafetyPledgeViewModel::class.java)
}
