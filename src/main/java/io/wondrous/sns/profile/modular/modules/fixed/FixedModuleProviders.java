/*
 * Static helpers that get the fixed-module view model and the profile args from
 * SnsProfileFixedModule. Each passes the result through Dagger's null guard before returning it.
 */
package io.wondrous.sns.profile.modular.modules.fixed;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import io.wondrous.sns.profile.modular.main.SnsProfileArgs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FixedModuleProviders implements Factory {

    /**
     * This delegates to SnsProfileFixedModule, passes the result to Preconditions.checkNotNullFromProvides, and returns the same
     * object.
     */
    public static SnsProfileFixedViewModel createViewModel(Fragment fragment,
        ViewModelAssistedFactory factory) {

        SnsProfileFixedViewModel vm = SnsProfileFixedModule.providesViewModel(fragment, factory);
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }

    /**
     * Follows the same steps as createViewModel but needs only the fragment. A null SnsProfileArgs
     * from the module throws inside checkNotNullFromProvides instead of reaching the caller.
     */
    public static SnsProfileArgs createArgs(Fragment fragment) {

        SnsProfileArgs vm = SnsProfileFixedModule.providesArgs(fragment);
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }
}
