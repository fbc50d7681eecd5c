/*
 * Stateless static Dagger helper for the single-photo view model. It builds nothing itself and
 * only guards the module's result, so a null from SnsProfilePhotoSingleModule throws here instead
 * of reaching the caller.
 */
package io.wondrous.sns.profile.modular.modules.photo.single;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SinglePhotoViewModelProvider implements Factory {

    /**
     * SnsProfilePhotoSingleModule creates the view model, Preconditions.checkNotNullFromProvides receives it, and the same reference
     * is returned.
     */
    public static SnsProfilePhotoSingleViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory factory) {

        SnsProfilePhotoSingleViewModel vm = SnsProfilePhotoSingleModule.providesViewModel(fragment, factory);
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }
}
