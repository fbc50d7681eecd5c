package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for SettingsService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_SettingsService.SettingsServiceSubcomponent.class)
public abstract class BindingServiceModule_SettingsService {
    @Binds
    @IntoMap
    @ClassKey(SettingsService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(SettingsServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface SettingsServiceSubcomponent extends AndroidInjector<SettingsService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsService> {}
    }
}
