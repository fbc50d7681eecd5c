/*
 * Provides the LaunchMvp.View from the HomeActivity and its HomeViewModel, fetching both on every
 * get() and passing them to HomeActivityModule.providesLaunchView. This factory does not cache the
 * returned view, and a null view from the module fails with NullPointerException.
 */
package com.obbevio.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvidesLaunchViewFactory implements Factory<LaunchMvp.View> {
    public final Provider<HomeActivity> homeActivity;

    public final Provider<HomeViewModel> homeViewModel;

    public HomeActivityModule_ProvidesLaunchViewFactory(Provider<HomeActivity> homeActivity,
          Provider<HomeViewModel> homeViewModel) {
        this.homeActivity = homeActivity;
        this.homeViewModel = homeViewModel;
    }

    @Override
    public LaunchMvp.View get() {
        LaunchMvp.View view = HomeActivityModule.providesLaunchView(homeActivity.get(), homeViewModel.get());
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
