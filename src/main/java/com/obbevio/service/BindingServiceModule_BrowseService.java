package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for BrowseService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_BrowseService.BrowseServiceSubcomponent.class)
public abstract class BindingServiceModule_BrowseService {
    @Binds
    @IntoMap
    @ClassKey(BrowseService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(BrowseServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface BrowseServiceSubcomponent extends AndroidInjector<BrowseService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BrowseService> {}
    }
}
