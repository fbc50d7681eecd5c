/*
 * Registers how MessagesLocalService gets its fields injected: its subcomponent's factory joins
 * the class-keyed map of service injector factories.
 */
package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for MessagesLocalService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_MessagesLocalService.MessagesLocalServiceSubcomponent.class)
public abstract class BindingServiceModule_MessagesLocalService {
    /**
     * Dagger can supply the subcomponent's Factory as this parameter only because the module lists
     * that subcomponent in its subcomponents attribute.
     */
    @Binds
    @IntoMap
    @ClassKey(MessagesLocalService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(MessagesLocalServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface MessagesLocalServiceSubcomponent extends AndroidInjector<MessagesLocalService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MessagesLocalService> {}
    }
}
