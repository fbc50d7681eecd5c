package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for NewsfeedService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_NewsfeedService.NewsfeedServiceSubcomponent.class)
public abstract class BindingServiceModule_NewsfeedService {
    @Binds
    @IntoMap
    @ClassKey(NewsfeedService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(NewsfeedServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface NewsfeedServiceSubcomponent extends AndroidInjector<NewsfeedService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsfeedService> {}
    }
}
