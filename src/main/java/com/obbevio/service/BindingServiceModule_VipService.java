package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for VipService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_VipService.VipServiceSubcomponent.class)
public abstract class BindingServiceModule_VipService {
    @Binds
    @IntoMap
    @ClassKey(VipService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(VipServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface VipServiceSubcomponent extends AndroidInjector<VipService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VipService> {}
    }
}
