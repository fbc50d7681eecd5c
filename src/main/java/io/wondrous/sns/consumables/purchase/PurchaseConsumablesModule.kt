/*
 * Provides the purchase dialog's view model through ViewModelHelper with the fragment and assisted
 * factory; the cast throws ClassCastException if another type comes back.
 */
package io.wondrous.sns.consumables.purchase

import androidx.fragment.app.Fragment
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import helpers.ViewModelHelper

internal object PurchaseConsumablesModule {

    @ViewModel
    @JvmStatic
    fun providesPurchaseConsumablesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): PurchaseConsumablesViewModel = ViewModelHelper
        .provideViewModel(fragment, "fragment", factory, "factory", fragment, factory,
            PurchaseConsumablesViewModel::class.java) as PurchaseConsumablesViewModel
}
