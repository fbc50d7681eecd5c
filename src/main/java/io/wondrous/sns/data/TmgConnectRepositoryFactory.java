/*
 * Creates a TmgConnectRepository from the connect API, held as a provider. Each get call resolves
 * the API once and returns a new repository through newInstance.
 */
package io.wondrous.sns.data;

import io.wondrous.sns.api.tmg.connect.TmgConnectApi;

import javax.inject.Provider;

public final class TmgConnectRepositoryFactory implements dagger.internal.Factory {

    private final Provider<TmgConnectApi> connectApiProvider;

    public TmgConnectRepositoryFactory(
            Provider<TmgConnectApi> connectApiProvider
    ) {
        this.connectApiProvider = connectApiProvider;
    }

    public static TmgConnectRepositoryFactory create(
            Provider<TmgConnectApi> connectApiProvider
    ) {
        return new TmgConnectRepositoryFactory(connectApiProvider);
    }

    /**
     * Static path for callers that already hold a TmgConnectApi, skipping the provider.
     */
    public static TmgConnectRepository newInstance(TmgConnectApi connectApi) {
        return new TmgConnectRepository(connectApi);
    }

    @Override
    public TmgConnectRepository get() {
        // A new repository on each call; if the provider throws, none is created.
        return newInstance(connectApiProvider.get());
    }
}
