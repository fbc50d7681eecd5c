package com.selvetor.safety;

import androidx.fragment.app.FragmentActivity;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only a static factory method. The view model comes from SafetyPledgeModule and passes
 * through Preconditions.checkNotNullFromProvides before being returned.
 */
public abstract class SafetyPledgeViewModelProvider implements Factory {
    public static SafetyPledgeViewModel createSafetyPledgeViewModel(FragmentActivity activity, ViewModelAssistedFactory viewModelFactory) {
        SafetyPledgeViewModel viewModel = SafetyPledgeModule.providesViewModel(activity, viewModelFactory);
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
