/*
 * Builds a CurrencyInfoViewModel through CurrencyInfoComponentModule from a Fragment and a
 * ViewModelAssistedFactory, and rejects a null result with Dagger's check, which throws
 * NullPointerException.
 */
package io.wondrous.sns.currency;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CurrencyInfoViewModelFactory implements Factory {

    public static CurrencyInfoViewModel provideCurrencyInfoViewModel(Fragment fragment, ViewModelAssistedFactory factory) {

        CurrencyInfoViewModel result = CurrencyInfoComponentModule.providesCurrencyInfoViewModel(fragment, factory);

        Preconditions.checkNotNull(result);
        return result;

    }

}
