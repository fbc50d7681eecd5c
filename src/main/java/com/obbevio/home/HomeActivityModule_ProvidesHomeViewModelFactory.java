/*
 * Assembles a HomeViewModel from HomeAnalytics, HomeConfig and the HomeItem.HomeItemType. Each
 * input is fetched from its provider on every get() and passed in that order to
 * HomeActivityModule.providesHomeViewModel. No instance is cached here, so repeated get() calls go
 * back to the module each time, and a null view model throws NullPointerException.
 */
package com.obbevio.home;

import com.obbevio.model.HomeItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvidesHomeViewModelFactory implements Factory<HomeViewModel> {
    public final Provider<HomeAnalytics> homeAnalytics;

    public final Provider<HomeConfig> homeConfig;

    public final Provider<HomeItem.HomeItemType> homeItemType;

    public HomeActivityModule_ProvidesHomeViewModelFactory(Provider<HomeAnalytics> homeAnalytics,
          Provider<HomeConfig> homeConfig, Provider<HomeItem.HomeItemType> homeItemType) {
        this.homeAnalytics = homeAnalytics;
        this.homeConfig = homeConfig;
        this.homeItemType = homeItemType;
    }

    @Override
    public HomeViewModel get() {
        HomeViewModel model = HomeActivityModule.providesHomeViewModel(homeAnalytics.get(), homeConfig.get(), homeItemType.get());
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
