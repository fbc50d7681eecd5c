package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for MessagesService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_MessagesService.MessagesServiceSubcomponent.class)
public abstract class BindingServiceModule_MessagesService {
    @Binds
    @IntoMap
    @ClassKey(MessagesService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(MessagesServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface MessagesServiceSubcomponent extends AndroidInjector<MessagesService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MessagesService> {}
    }
}
