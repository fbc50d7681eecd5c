/*
 * Provides the LaunchMvp.Model from three inputs: VipSync, AuthenticationManager and
 * SharedPreferencesFactory. All three are fetched from their providers each time get() runs and
 * passed in that order to HomeActivityModule.providesLaunchModel. Each provider is read once per
 * call, and the model is not cached between calls. A null model from the module throws
 * NullPointerException rather than reaching the caller.
 */
package com.obbevio.home;

import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.preferences.SharedPreferencesFactory;
import com.obbevio.util.sync.VipSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeActivityModule_ProvidesLaunchModelFactory implements Factory<LaunchMvp.Model> {
    public final Provider<VipSync> vipSync;

    public final Provider<AuthenticationManager> authenticationManager;

    public final Provider<SharedPreferencesFactory> sharedPreferencesFactory;

    public HomeActivityModule_ProvidesLaunchModelFactory(Provider<VipSync> vipSync,
          Provider<AuthenticationManager> authenticationManager,
          Provider<SharedPreferencesFactory> sharedPreferencesFactory) {
        this.vipSync = vipSync;
        this.authenticationManager = authenticationManager;
        this.sharedPreferencesFactory = sharedPreferencesFactory;
    }

    @Override
    public LaunchMvp.Model get() {
        LaunchMvp.Model model = HomeActivityModule.providesLaunchModel(vipSync.get(), authenticationManager.get(), sharedPreferencesFactory.get());
        Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
        return model;
    }
}
