package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for StartupService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_StartupService.StartupServiceSubcomponent.class)
public abstract class BindingServiceModule_StartupService {
    @Binds
    @IntoMap
    @ClassKey(StartupService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(StartupServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface StartupServiceSubcomponent extends AndroidInjector<StartupService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StartupService> {}
    }
}
