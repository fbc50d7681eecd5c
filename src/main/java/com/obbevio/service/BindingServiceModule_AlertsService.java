package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for AlertsService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_AlertsService.AlertsServiceSubcomponent.class)
public abstract class BindingServiceModule_AlertsService {
    @Binds
    @IntoMap
    @ClassKey(AlertsService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(AlertsServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface AlertsServiceSubcomponent extends AndroidInjector<AlertsService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AlertsService> {}
    }
}
