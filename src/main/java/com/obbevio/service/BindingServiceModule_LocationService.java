package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for LocationService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_LocationService.LocationServiceSubcomponent.class)
public abstract class BindingServiceModule_LocationService {
    @Binds
    @IntoMap
    @ClassKey(LocationService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(LocationServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface LocationServiceSubcomponent extends AndroidInjector<LocationService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LocationService> {}
    }
}
