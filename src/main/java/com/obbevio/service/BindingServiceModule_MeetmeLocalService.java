/*
 * Registers how MeetmeLocalService, imported from the meetme package, gets its fields injected:
 * its subcomponent's factory joins the class-keyed map of service injector factories.
 */
package com.obbevio.service;

import android.app.Service;

import com.obbevio.meetme.MeetmeLocalService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for MeetmeLocalService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_MeetmeLocalService.MeetmeLocalServiceSubcomponent.class)
public abstract class BindingServiceModule_MeetmeLocalService {
    @Binds
    @IntoMap
    @ClassKey(MeetmeLocalService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(MeetmeLocalServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface MeetmeLocalServiceSubcomponent extends AndroidInjector<MeetmeLocalService> {
        /**
         * Dagger generates this factory. Its create call receives the service instance being
         * injected and builds the subcomponent that injects it, using bindings inherited from the
         * parent component.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MeetmeLocalService> {}
    }
}
