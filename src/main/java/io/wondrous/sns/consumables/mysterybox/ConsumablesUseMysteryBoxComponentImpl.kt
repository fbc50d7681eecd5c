package io.wondrous.sns.consumables.mysterybox

import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.di.SnsAppModule
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import javax.inject.Provider

/**
 * The mystery box dialog's injector over the SNS component and the dialog's fragment component:
 * the image loader, the dialog's theme and its view model over the box in its arguments.
 */
internal class ConsumablesUseMysteryBoxComponentImpl(
    private val component: SnsDiComponent,
    @Suppress("unused") private val fragmentComponent: SnsFragmentComponentImpl
) {

    fun inject(fragment: ConsumablesUseMysteryBoxDialogFragment) {
        fragment.imageLoader = (component.appModule as SnsAppModule).imageLoader
        fragment.injectedTheme = ConsumablesUseMysteryBoxModule.providesTheme()
        val provider = Provider {
            ConsumablesUseMysteryBoxViewModel(
                ConsumablesUseMysteryBoxModule.providesUseArgs(fragment),
                component.dataComponent.config(),
                component.dataComponent.gifts(),
                component.dataComponent.inventory()
            )
        }
        fragment.viewModel = ConsumablesUseMysteryBoxModule.providesViewModel(fragment, ViewModelAssistedFactory(provider))
    }
}
