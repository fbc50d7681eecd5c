package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for LoggerService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_LoggerService.LoggerServiceSubcomponent.class)
public abstract class BindingServiceModule_LoggerService {
    @Binds
    @IntoMap
    @ClassKey(LoggerService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(LoggerServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface LoggerServiceSubcomponent extends AndroidInjector<LoggerService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LoggerService> {}
    }
}
