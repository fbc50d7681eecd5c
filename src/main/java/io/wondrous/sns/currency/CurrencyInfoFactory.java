/*
 * Dagger factory that, from one Provider, returns either the module-built currency info (id 0) or
 * a new CurrencyInfoViewModel (any other id), with id also deciding the type the provider's output
 * is cast to.
 */
package io.wondrous.sns.currency;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.economy.SnsCurrencyDialogInfo;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides either the currency info (id 0) or its view model, depending on {@link #id}.
 */
public final class CurrencyInfoFactory implements Factory {

    /**
     * Id 0 needs the provider to supply a Fragment; any other id needs an SnsCurrencyDialogInfo,
     * or the cast throws ClassCastException.
     */
    public final int id;
    public final Provider provider;

    public CurrencyInfoFactory(Provider provider, int id) {
        this.id = id;
        this.provider = provider;
    }

    @Override
    public final Object get() {

        switch (id) {

            case 0: {

                SnsCurrencyDialogInfo result = CurrencyInfoComponentModule.providesCurrencyInfo(
                    (Fragment) provider.get());

                // Dagger's check throws NullPointerException if the module returns null, so id 0
                // never yields null.
                Preconditions.checkNotNull(result);
                return result;

            }

            default: {

                // Builds a new view model on each get call.
                return new CurrencyInfoViewModel(
                    (SnsCurrencyDialogInfo) provider.get());

            }

        }

    }

}
