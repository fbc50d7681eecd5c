/*
 * Builds BillingRepo instances for dependency injection. The factory holds three providers. Each
 * get call pulls a ContractFacade, a ContentResolver and a TmgEconomyApi from them and passes them
 * to newInstance, which calls the BillingRepo constructor. Callers that already hold the three
 * dependencies can call newInstance directly and skip the providers.
 */
package com.obbevio.data;

import android.content.ContentResolver;

import com.obbevio.provider.ContractFacade;

import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;

import javax.inject.Provider;

public final class BillingRepo_Factory implements Provider {
    private final Provider<ContractFacade> contractProvider;
    private final Provider<ContentResolver> contentResolverProvider;
    private final Provider<TmgEconomyApi> economyApiProvider;

    public BillingRepo_Factory(Provider<ContractFacade> provider, Provider<ContentResolver> provider2, Provider<TmgEconomyApi> provider3) {
        this.contractProvider = provider;
        this.contentResolverProvider = provider2;
        this.economyApiProvider = provider3;
    }

    public static BillingRepo_Factory create(Provider<ContractFacade> provider, Provider<ContentResolver> provider2, Provider<TmgEconomyApi> provider3) {
        return new BillingRepo_Factory(provider, provider2, provider3);
    }

    public static BillingRepo newInstance(ContractFacade contractFacade, ContentResolver contentResolver, TmgEconomyApi tmgEconomyApi) {
        return new BillingRepo(contractFacade, contentResolver, tmgEconomyApi);
    }

    @Override
    public BillingRepo get() {
        // Each get call asks every provider again, so whether the dependencies are shared or fresh
        // depends on how those providers are scoped.
        return newInstance(this.contractProvider.get(), this.contentResolverProvider.get(), this.economyApiProvider.get());
    }
}
