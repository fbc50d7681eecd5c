package io.wondrous.sns.profile.modular.modules.fixed;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.profile.modular.main.SnsProfileArgs;

import vv.c_2;
import vv.g;

public abstract class FixedModuleProviders implements c_2 {

    /**
     * This delegates to SnsProfileFixedModule, passes the result to g.c, and returns the same
     * object.
     */
    public static SnsProfileFixedViewModel createViewModel(Fragment fragment,
        ViewModelAssistedFactory factory) {

        SnsProfileFixedViewModel vm = SnsProfileFixedModule.providesViewModel(fragment, factory);
        g.c(vm);
        return vm;
    }

    /**
     * The local named vm holds the profile args, not a view model.
     */
    public static SnsProfileArgs createArgs(Fragment fragment) {

        SnsProfileArgs vm = SnsProfileFixedModule.providesArgs(fragment);
        g.c(vm);
        return vm;
    }
}
