package io.wondrous.sns.consumables.purchase

import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.di.SnsAppModule
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import javax.inject.Provider

/**
 * The purchase menu's injector over the SNS component and the menu's fragment component: the
 * menu's view model, kept with the fragment.
 */
internal class PurchaseConsumablesComponentImpl(
    private val component: SnsDiComponent,
    @Suppress("unused") private val fragmentComponent: SnsFragmentComponentImpl
) : PurchaseConsumablesComponent {

    override fun inject(fragment: PurchaseConsumablesDialogFragment) {
        val provider = Provider {
            PurchaseConsumablesViewModel(
                (component.appModule as SnsAppModule).economyManager,
                component.dataComponent.snsEconomy(),
                component.features.get(),
                component.dataComponent.config()
            )
        }
        fragment.viewModel = PurchaseConsumablesModule.providesPurchaseConsumablesViewModel(
            fragment,
            ViewModelAssistedFactory(provider)
        )
    }
}
