package com.obbevio.service;

import android.app.Service;

import com.obbevio.giphy.service.GiphyService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for GiphyService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_GiphyService.GiphyServiceSubcomponent.class)
public abstract class BindingServiceModule_GiphyService {
    @Binds
    @IntoMap
    @ClassKey(GiphyService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(GiphyServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface GiphyServiceSubcomponent extends AndroidInjector<GiphyService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<GiphyService> {}
    }
}
