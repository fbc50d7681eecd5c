package com.obbevio.service;

import android.app.Service;

import com.obbevio.profile.ProfileService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for ProfileService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_ProfileService.ProfileServiceSubcomponent.class)
public abstract class BindingServiceModule_ProfileService {
    @Binds
    @IntoMap
    @ClassKey(ProfileService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(ProfileServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface ProfileServiceSubcomponent extends AndroidInjector<ProfileService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ProfileService> {}
    }
}
