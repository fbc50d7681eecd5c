package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for PhotosService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_PhotosService.PhotosServiceSubcomponent.class)
public abstract class BindingServiceModule_PhotosService {
    @Binds
    @IntoMap
    @ClassKey(PhotosService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(PhotosServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface PhotosServiceSubcomponent extends AndroidInjector<PhotosService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotosService> {}
    }
}
