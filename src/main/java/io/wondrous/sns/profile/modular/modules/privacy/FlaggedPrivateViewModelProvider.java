package io.wondrous.sns.profile.modular.modules.privacy;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.c_2;
import vv.g;

public abstract class FlaggedPrivateViewModelProvider implements c_2 {

    /**
     * This delegates to SnsProfileFlaggedPrivateModule, then returns the same object after g.c.
     */
    public static SnsProfileFlaggedPrivateViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory factory) {

        SnsProfileFlaggedPrivateViewModel vm = SnsProfileFlaggedPrivateModule.providesViewModel(fragment, factory);
        g.c(vm);
        return vm;
    }
}
