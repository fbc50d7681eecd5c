package io.wondrous.sns.profile.modular.modules.interests;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.c_2;
import vv.g;

public abstract class InterestsModuleProviders implements c_2 {

    /**
     * This delegates to SnsProfileInterestsModule and returns the same object after handing it to
     * g.c.
     */
    public static SnsProfileInterestsViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory factory) {

        SnsProfileInterestsViewModel vm = SnsProfileInterestsModule.providesViewModel(fragment, factory);
        g.c(vm);
        return vm;
    }
}
