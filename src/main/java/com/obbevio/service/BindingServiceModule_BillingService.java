package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for BillingService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_BillingService.BillingServiceSubcomponent.class)
public abstract class BindingServiceModule_BillingService {
    @Binds
    @IntoMap
    @ClassKey(BillingService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(BillingServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface BillingServiceSubcomponent extends AndroidInjector<BillingService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BillingService> {}
    }
}
