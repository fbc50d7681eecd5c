package io.wondrous.sns.profile.modular.modules.details;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.c_2;
import vv.g;

/**
 * Only static entry points are used here. Each one hands the module's result to g.c and then
 * returns that same reference.
 */
public abstract class DetailsViewModelFactory implements c_2 {

    public static SnsProfileDetailsViewModel createDetailsViewModel(Fragment fragment,
        ViewModelAssistedFactory factory) {

        SnsProfileDetailsViewModel vm = SnsProfileDetailsModule.providesViewModel(fragment, factory);
        g.c(vm);
        return vm;
    }

    public static SnsProfileLargeDetailsViewModel createLargeDetailsViewModel(Fragment fragment,
        ViewModelAssistedFactory factory) {

        SnsProfileLargeDetailsViewModel vm = SnsProfileDetailsModule.providesLargeViewModel(fragment, factory);
        g.c(vm);
        return vm;
    }
}
