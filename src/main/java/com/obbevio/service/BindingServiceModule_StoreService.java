package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for StoreService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_StoreService.StoreServiceSubcomponent.class)
public abstract class BindingServiceModule_StoreService {
    @Binds
    @IntoMap
    @ClassKey(StoreService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(StoreServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface StoreServiceSubcomponent extends AndroidInjector<StoreService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreService> {}
    }
}
