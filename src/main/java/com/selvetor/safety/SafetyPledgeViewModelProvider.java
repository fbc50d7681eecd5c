package com.selvetor.safety;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.c_2;
import vv.g;

/**
 * Holds only a static factory method. The view model comes from SafetyPledgeModule and passes
 * through g.c before being returned.
 */
public abstract class SafetyPledgeViewModelProvider implements c_2 {
    public static SafetyPledgeViewModel createSafetyPledgeViewModel(FragmentActivity activity, ViewModelAssistedFactory viewModelFactory) {
        SafetyPledgeViewModel viewModel = SafetyPledgeModule.providesViewModel(activity, viewModelFactory);
        g.c(viewModel);
        return viewModel;
    }
}
