package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for AuthService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_AuthService.AuthServiceSubcomponent.class)
public abstract class BindingServiceModule_AuthService {
    @Binds
    @IntoMap
    @ClassKey(AuthService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(AuthServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface AuthServiceSubcomponent extends AndroidInjector<AuthService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthService> {}
    }
}
