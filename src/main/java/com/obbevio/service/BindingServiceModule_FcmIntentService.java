/*
 * Registers how FcmMessagingService, imported from the fcm package, gets its fields injected: its
 * subcomponent's factory joins the class-keyed map of service injector factories.
 */
package com.obbevio.service;

import android.app.Service;

import com.obbevio.fcm.FcmMessagingService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for FcmMessagingService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_FcmIntentService.FcmMessagingServiceSubcomponent.class)
public abstract class BindingServiceModule_FcmIntentService {
    @Binds
    @IntoMap
    @ClassKey(FcmMessagingService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(FcmMessagingServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface FcmMessagingServiceSubcomponent extends AndroidInjector<FcmMessagingService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FcmMessagingService> {}
    }
}
