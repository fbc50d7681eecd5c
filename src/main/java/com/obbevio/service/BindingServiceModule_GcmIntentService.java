/*
 * Binds the builder of a subcomponent that injects GcmIntentService into dagger.android's map of
 * Service injector factories, keyed by the service's class. dagger.android looks up that map to
 * inject the service.
 */
package com.obbevio.service;

import android.app.Service;

import com.obbevio.gcm.GcmIntentService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BindingServiceModule_GcmIntentService.GcmIntentServiceSubcomponent.class)
public abstract class BindingServiceModule_GcmIntentService {
    @Binds
    @IntoMap
    @ClassKey(GcmIntentService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindFactory(GcmIntentServiceSubcomponent.Builder builder);

    /**
     * Covers GcmIntentService only; its nested Builder is the factory that bindFactory exposes.
     */
    @Subcomponent
    public interface GcmIntentServiceSubcomponent extends AndroidInjector<GcmIntentService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GcmIntentService> {}
    }
}
