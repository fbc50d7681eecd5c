package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for FriendsService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_FriendsService.FriendsServiceSubcomponent.class)
public abstract class BindingServiceModule_FriendsService {
    @Binds
    @IntoMap
    @ClassKey(FriendsService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(FriendsServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface FriendsServiceSubcomponent extends AndroidInjector<FriendsService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FriendsService> {}
    }
}
