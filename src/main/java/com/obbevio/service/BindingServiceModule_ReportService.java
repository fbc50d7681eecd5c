package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for ReportService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_ReportService.ReportServiceSubcomponent.class)
public abstract class BindingServiceModule_ReportService {
    @Binds
    @IntoMap
    @ClassKey(ReportService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(ReportServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface ReportServiceSubcomponent extends AndroidInjector<ReportService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReportService> {}
    }
}
