/*
 * Supplies the about-me module's view model from a fragment and the assisted view model factory.
 */
package io.wondrous.sns.profile.modular.modules.aboutme;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AboutMeViewModelProviders implements Factory {

    /**
     * This delegates to SnsProfileAboutMeModule, then returns the same object after Preconditions.checkNotNullFromProvides.
     */
    public static SnsProfileAboutMeViewModel createViewModel(Fragment fragment, ViewModelAssistedFactory factory) {

        SnsProfileAboutMeViewModel vm = SnsProfileAboutMeModule.providesViewModel(fragment, factory);
        // Throws NullPointerException here if the module gave null, so a missing view model fails
        // at creation.
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }
}
