/*
 * The @Inject fields of AnnouncementsService, such as mAnnouncementsApi, are filled by this
 * subcomponent, which takes its bindings from the component that installs the module.
 */
package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for AnnouncementsService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_AnnouncementsService.AnnouncementsServiceSubcomponent.class)
public abstract class BindingServiceModule_AnnouncementsService {
    /**
     * The key must be the service's exact runtime class; a subclass of AnnouncementsService would
     * find no entry.
     */
    @Binds
    @IntoMap
    @ClassKey(AnnouncementsService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(AnnouncementsServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface AnnouncementsServiceSubcomponent extends AndroidInjector<AnnouncementsService> {
        /**
         * Given the service instance, the factory returns the subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AnnouncementsService> {}
    }
}
