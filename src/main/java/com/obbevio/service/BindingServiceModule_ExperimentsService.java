package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for ExperimentsService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_ExperimentsService.ExperimentsServiceSubcomponent.class)
public abstract class BindingServiceModule_ExperimentsService {
    @Binds
    @IntoMap
    @ClassKey(ExperimentsService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(ExperimentsServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface ExperimentsServiceSubcomponent extends AndroidInjector<ExperimentsService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ExperimentsService> {}
    }
}
