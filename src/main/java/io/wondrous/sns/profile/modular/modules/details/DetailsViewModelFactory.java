package io.wondrous.sns.profile.modular.modules.details;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only static entry points are used here. Each one hands the module's result to Preconditions.checkNotNullFromProvides and then
 * returns that same reference.
 */
public abstract class DetailsViewModelFactory implements Factory {

    public static SnsProfileDetailsViewModel createDetailsViewModel(Fragment fragment,
        ViewModelAssistedFactory factory) {

        SnsProfileDetailsViewModel vm = SnsProfileDetailsModule.providesViewModel(fragment, factory);
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }

    public static SnsProfileLargeDetailsViewModel createLargeDetailsViewModel(Fragment fragment,
        ViewModelAssistedFactory factory) {

        SnsProfileLargeDetailsViewModel vm = SnsProfileDetailsModule.providesLargeViewModel(fragment, factory);
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }
}
