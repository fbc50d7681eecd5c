/*
 * Registers how FriendRequestService gets its fields injected: its subcomponent's factory joins
 * the class-keyed map of service injector factories.
 */
package com.obbevio.service;

import android.app.Service;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the subcomponent's factory as the AndroidInjector factory for FriendRequestService, so that service is
 * injected through this subcomponent.
 */
@dagger.Module(subcomponents = BindingServiceModule_FriendRequestService.FriendRequestServiceSubcomponent.class)
public abstract class BindingServiceModule_FriendRequestService {
    @Binds
    @IntoMap
    @ClassKey(FriendRequestService.class)
    public abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(FriendRequestServiceSubcomponent.Factory factory);

    @Subcomponent
    public interface FriendRequestServiceSubcomponent extends AndroidInjector<FriendRequestService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<FriendRequestService> {}
    }
}
