/*
 * Dagger factory that builds a SyncProfile from six injected providers. The constructor only
 * stores the providers. Each get() call asks every provider for a value at that moment and passes
 * the values to a fresh SyncProfile. No instance is cached here, so the providers decide whether
 * values are shared.
 */
package com.obbevio.service.helpers;

import com.obbevio.api.v1.ProfileApi;
import com.obbevio.api.v2.UserApi;
import com.obbevio.api.v2.okhttp3.BatchCall;
import com.obbevio.preferences.user.UserCountryCodePref;
import com.obbevio.preferences.user.UserValidationTimestampPref;
import com.obbevio.provider.ContractFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncProfile_Factory implements Factory<SyncProfile> {
    public final Provider<ContractFacade> contractFacadeProvider;
    public final Provider<ProfileApi> profileApiProvider;
    public final Provider<UserApi> userApiProvider;
    public final Provider<BatchCall.Factory> batchCallFactoryProvider;
    public final Provider<UserCountryCodePref> userCountryCodePrefProvider;
    public final Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider;

    /**
     * Providers are kept as given and none is called before get(), so a dependency that fails to
     * build surfaces on get() rather than here.
     */
    public SyncProfile_Factory(Provider<ContractFacade> contractFacadeProvider, Provider<ProfileApi> profileApiProvider,
                               Provider<UserApi> userApiProvider, Provider<BatchCall.Factory> batchCallFactoryProvider,
                               Provider<UserCountryCodePref> userCountryCodePrefProvider,
                               Provider<UserValidationTimestampPref> userValidationTimestampPrefProvider) {
        this.contractFacadeProvider = contractFacadeProvider;
        this.profileApiProvider = profileApiProvider;
        this.userApiProvider = userApiProvider;
        this.batchCallFactoryProvider = batchCallFactoryProvider;
        this.userCountryCodePrefProvider = userCountryCodePrefProvider;
        this.userValidationTimestampPrefProvider = userValidationTimestampPrefProvider;
    }

    @Override
    public SyncProfile get() {
        // Values go in this order: facade, profile API, user API, batch call factory, country code
        // pref, validation timestamp pref.
        return new SyncProfile(
            contractFacadeProvider.get(),
            profileApiProvider.get(),
            userApiProvider.get(),
            batchCallFactoryProvider.get(),
            userCountryCodePrefProvider.get(),
            userValidationTimestampPrefProvider.get()
        );
    }
}
