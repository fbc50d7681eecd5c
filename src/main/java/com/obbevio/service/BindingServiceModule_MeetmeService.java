package com.obbevio.service;

import android.app.Service;

import com.obbevio.meetme.MeetmeService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for MeetmeService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_MeetmeService.MeetmeServiceSubcomponent.class)
public abstract class BindingServiceModule_MeetmeService {
    @Binds
    @IntoMap
    @ClassKey(MeetmeService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(MeetmeServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface MeetmeServiceSubcomponent extends AndroidInjector<MeetmeService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MeetmeService> {}
    }
}
