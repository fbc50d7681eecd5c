/*
 * Static Dagger helper for the flagged-private view model. PrivacyObjectFactory kind 0 builds the
 * same view model type by calling its constructor directly, without going through this module
 * method.
 */
package io.wondrous.sns.profile.modular.modules.privacy;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FlaggedPrivateViewModelProvider implements Factory {

    /**
     * This delegates to SnsProfileFlaggedPrivateModule, then returns the same object after Preconditions.checkNotNullFromProvides.
     */
    public static SnsProfileFlaggedPrivateViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory factory) {

        SnsProfileFlaggedPrivateViewModel vm = SnsProfileFlaggedPrivateModule.providesViewModel(fragment, factory);
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }
}
