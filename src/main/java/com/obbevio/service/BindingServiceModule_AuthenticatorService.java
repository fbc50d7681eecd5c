/*
 * Gives AuthenticatorService, which lives in the authentication package and is therefore imported,
 * its own dagger-android subcomponent, registered in the Service injector map under that class.
 */
package com.obbevio.service;

import android.app.Service;

import com.obbevio.authentication.AuthenticatorService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for AuthenticatorService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_AuthenticatorService.AuthenticatorServiceSubcomponent.class)
public abstract class BindingServiceModule_AuthenticatorService {
    @Binds
    @IntoMap
    @ClassKey(AuthenticatorService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(AuthenticatorServiceSubcomponent.Factory factory);

    /**
     * No modules are listed, so injection uses only the bindings visible from the parent
     * component.
     */
    @Subcomponent
    public interface AuthenticatorServiceSubcomponent extends AndroidInjector<AuthenticatorService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AuthenticatorService> {}
    }
}
