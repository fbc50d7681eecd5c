package io.wondrous.sns.payments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.economy.EconomyViewModel

object RechargeAccountViewModels {

    /**
     * The recharge account view model kept by [fragment]; [factory] makes it the first time only.
     */
    @JvmStatic
    fun createRechargeAccountViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): RechargeAccountViewModel =
        ViewModelProvider(fragment, factory).get(RechargeAccountViewModel::class.java)

    /**
     * The economy view model kept by [fragment]; [factory] makes it the first time only.
     */
    @JvmStatic
    fun createEconomyViewModel(fragment: Fragment, factory: ViewModelAssistedFactory): EconomyViewModel =
        ViewModelProvider(fragment, factory).get(EconomyViewModel::class.java)
}
