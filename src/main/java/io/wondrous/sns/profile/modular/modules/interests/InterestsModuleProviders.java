package io.wondrous.sns.profile.modular.modules.interests;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class InterestsModuleProviders implements Factory {

    /**
     * This delegates to SnsProfileInterestsModule and returns the same object after handing it to
     * Preconditions.checkNotNullFromProvides.
     */
    public static SnsProfileInterestsViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory factory) {

        SnsProfileInterestsViewModel vm = SnsProfileInterestsModule.providesViewModel(fragment, factory);
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }
}
