package com.obbevio.service;

import android.app.Service;

import com.obbevio.pets.PetsService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for PetsService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_PetsService.PetsServiceSubcomponent.class)
public abstract class BindingServiceModule_PetsService {
    @Binds
    @IntoMap
    @ClassKey(PetsService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(PetsServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface PetsServiceSubcomponent extends AndroidInjector<PetsService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PetsService> {}
    }
}
