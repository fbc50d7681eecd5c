/*
 * Stateless static Dagger helper that turns a fragment and an assisted view model factory into the
 * view-more photo view model. A null from the module ends in an exception rather than a returned
 * null.
 */
package io.wondrous.sns.profile.modular.modules.photoall;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PhotoViewMoreViewModelProvider implements Factory {

    /**
     * This delegates to SnsProfilePhotoViewMoreModule, then returns the same object after Preconditions.checkNotNullFromProvides.
     */
    public static SnsProfilePhotoViewMoreViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory factory) {

        SnsProfilePhotoViewMoreViewModel vm = SnsProfilePhotoViewMoreModule.providesViewModel(fragment, factory);
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }
}
