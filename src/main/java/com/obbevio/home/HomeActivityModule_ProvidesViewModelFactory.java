/*
 * Obtains a HomeViewModel for a FragmentActivity through a DaggerViewModelFactory, passing both,
 * read from their providers on each get(), to HomeActivityModule.providesViewModel. It yields the
 * same HomeViewModel type as the factory that takes analytics, config and item type, but works
 * from an activity and a view model factory instead. A null result throws NullPointerException.
 */
package com.obbevio.home;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.di.arch.DaggerViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvidesViewModelFactory implements Factory<HomeViewModel> {
    public final Provider<FragmentActivity> fragmentActivity;

    public final Provider<DaggerViewModelFactory<HomeViewModel>> viewModelFactory;

    public HomeActivityModule_ProvidesViewModelFactory(Provider<FragmentActivity> fragmentActivity,
          Provider<DaggerViewModelFactory<HomeViewModel>> viewModelFactory) {
        this.fragmentActivity = fragmentActivity;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public HomeViewModel get() {
        HomeViewModel model = HomeActivityModule.providesViewModel(fragmentActivity.get(), viewModelFactory.get());
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
