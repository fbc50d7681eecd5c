package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for LuvService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_LuvService.LuvServiceSubcomponent.class)
public abstract class BindingServiceModule_LuvService {
    @Binds
    @IntoMap
    @ClassKey(LuvService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(LuvServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface LuvServiceSubcomponent extends AndroidInjector<LuvService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LuvService> {}
    }
}
