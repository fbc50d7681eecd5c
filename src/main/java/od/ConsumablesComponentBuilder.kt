package od

import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.broadcast.boost.ActiveStreamerBoostViewModel
import io.wondrous.sns.consumables.ConsumablesDialogFragment
import io.wondrous.sns.consumables.ConsumablesModule
import io.wondrous.sns.consumables.ConsumablesViewModel
import io.wondrous.sns.di.SnsAppModule
import io.wondrous.sns.di.SnsDiComponent
import io.wondrous.sns.di.SnsFragmentComponentImpl
import io.wondrous.sns.economy.LevelsGiftsViewModel
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressSource
import javax.inject.Provider

/**
 * The consumables menu's injector over the SNS component and the menu's fragment component: the
 * menu's view model over the choices in its arguments, the level progress view model and the
 * streamer boost view model shared with the activity.
 */
internal class ConsumablesComponentBuilder(
    private val component: SnsDiComponent,
    @Suppress("unused") private val fragmentComponent: SnsFragmentComponentImpl
) {

    fun inject(fragment: ConsumablesDialogFragment) {
        val data = component.dataComponent
        val consumables = Provider {
            ConsumablesViewModel(
                (component.appModule as SnsAppModule).economyManager,
                data.snsEconomy(),
                component.features.get(),
                data.gifts(),
                data.inventory(),
                data.config(),
                ConsumablesModule.providesUseBoostPreferencePreference(component.sharedPreferences()),
                ConsumablesModule.providesSortOrderPriority(fragment),
                ConsumablesModule.providesLevelProgressBar(fragment),
                ConsumablesModule.providesBroadcastId(fragment),
                requireNotNull(ConsumablesModule.providesScreenSource(fragment)),
                ConsumablesModule.providesBroadcasterId(fragment)
            )
        }
        // Kept in the fragment's view model store, where the menu's onCreate takes it as its view model.
        ConsumablesModule.providesConsumablesViewModel(fragment, ViewModelAssistedFactory(consumables))
        val levels = Provider { LevelsGiftsViewModel(LevelViewerProgressSource(data.levels()), data.config()) }
        fragment.levelsViewModel = ConsumablesModule.providesLevelsGiftsViewModel(fragment, ViewModelAssistedFactory(levels))
        fragment.activeStreamerBoostViewModel = ConsumablesModule.providesActiveStreamerBoostViewModel(
            fragment, ViewModelAssistedFactory(Provider { ActiveStreamerBoostViewModel() }))
    }
}
