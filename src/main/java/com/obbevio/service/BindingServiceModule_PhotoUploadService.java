package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for PhotoUploadService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_PhotoUploadService.PhotoUploadServiceSubcomponent.class)
public abstract class BindingServiceModule_PhotoUploadService {
    @Binds
    @IntoMap
    @ClassKey(PhotoUploadService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(PhotoUploadServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface PhotoUploadServiceSubcomponent extends AndroidInjector<PhotoUploadService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PhotoUploadService> {}
    }
}
