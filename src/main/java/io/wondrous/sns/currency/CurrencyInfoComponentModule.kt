/*
 * Supplies what the currency dialog's injection needs: the dialog info read back from the
 * fragment's arguments, and the dialog's view model built through the assisted factory. Both are
 * resolved from the hosting fragment.
 */
package io.wondrous.sns.currency

import androidx.fragment.app.Fragment

import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

import helpers.ViewModelHelper

import io.wondrous.sns.economy.SnsCurrencyDialogInfo

import javax.inject.Named

import kotlin.jvm.JvmStatic

object CurrencyInfoComponentModule {

    @JvmStatic
    @Named("currency-info")
    fun providesCurrencyInfo(fragment: Fragment): SnsCurrencyDialogInfo {
        // The !! throws when the argument is missing, so the dialog must be created through
        // newInstance, which stores the info under this key.
        return fragment.requireArguments().getParcelable(CurrencyInfoDialogFragment.ARG_CURRENCY_INFO)!!
    }

    @JvmStatic
    @ViewModel
    fun providesCurrencyInfoViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): CurrencyInfoViewModel {
        return ViewModelHelper.createViewModel(
            fragment,
            "fragment",
            factory,
            "factory",
            fragment,
            factory,
            CurrencyInfoViewModel::class.java
        ) as CurrencyInfoViewModel
    }
}
