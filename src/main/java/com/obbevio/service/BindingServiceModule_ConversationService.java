/*
 * Registers how ConversationService gets its fields injected: its subcomponent's factory joins the
 * class-keyed map of service injector factories.
 */
package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for ConversationService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_ConversationService.ConversationServiceSubcomponent.class)
public abstract class BindingServiceModule_ConversationService {
    /**
     * The key must be the service's concrete class, since the injector looks the factory up by
     * that class. A second binding with the same key fails the build.
     */
    @Binds
    @IntoMap
    @ClassKey(ConversationService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(ConversationServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface ConversationServiceSubcomponent extends AndroidInjector<ConversationService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ConversationService> {}
    }
}
