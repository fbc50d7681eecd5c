package com.obbevio.browse;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.Module;
import dagger.Provides;

import viewmodel.ViewModelFactory;

@Module
public abstract class BrowseGridFragmentModule {
    @Provides
    public static BrowseGridViewModel provideBrowseGridViewModel(
        Fragment fragment,
        ViewModelFactory factory
    ) {
        // Scoped to the fragment, so every request from that fragment returns the same
        // BrowseGridViewModel instance.
        return new ViewModelProvider(fragment, factory)
            .get(BrowseGridViewModel.class);
    }
}
