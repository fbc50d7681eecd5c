/*
 * Supplies BrowseGridViewModel through Dagger from a ViewModelProvider scoped to the given
 * fragment, so repeated requests for the same fragment receive the instance that provider keeps
 * for it.
 */
package com.obbevio.browse;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.Module;
import dagger.Provides;

import com.obbevio.di.arch.DaggerViewModelFactory;

@Module
public abstract class BrowseGridFragmentModule {
    @Provides
    public static BrowseGridViewModel provideBrowseGridViewModel(
        Fragment fragment,
        DaggerViewModelFactory factory
    ) {
        return new ViewModelProvider(fragment, factory)
            .get(BrowseGridViewModel.class);
    }
}
