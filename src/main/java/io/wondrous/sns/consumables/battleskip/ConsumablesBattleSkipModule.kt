/*
 * Supplies the battle skip dialog's arguments, theme and view model to the graph that the fragment
 * builds in onAttach. The arguments are read back from the Fragment's bundle, and the view model's
 * constructor takes them, so reading the arguments must succeed before the view model can be
 * created. The view model comes from a ViewModelProvider bound to the fragment, which reuses an
 * existing instance.
 */
package io.wondrous.sns.consumables.battleskip

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.fromParcelableDataArgs
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.consumables.battleskip.data.ConsumablesBattleSkipArgs
import io.wondrous.sns.theme.SnsTheme
import sns.core.R
import sns.theme.vpaas.SnsFeatureThemeBuilder

@Module
internal object ConsumablesBattleSkipModule {

    @Provides
    @JvmStatic
    fun providesArgs(fragment: Fragment): ConsumablesBattleSkipArgs {
        // Throws IllegalStateException when the fragment has no arguments bundle, for example when
        // it was not created through showDialog.
        return fragment.requireArguments()
            .fromParcelableDataArgs()
    }

    @Provides
    @JvmStatic
    fun providesTheme(): SnsTheme {
        return SnsFeatureThemeBuilder.from(R.attr.snsConsumablesBattleSkipDialogTheme)
            .defaultThemeOverlay(R.style.Sns_Consumables_BattleSkipDialogStyle)
            .vpaasThemeOverlay(R.style.Sns_Consumables_BattleSkipDialogStyle_Vpaas)
            .overlayThemeAttrId(R.attr.snsConsumablesBattleSkipDialogThemeOverlay)
            .build()
    }

    @Provides
    @JvmStatic
    @ViewModel
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelFactory
    ): ConsumablesBattleSkipViewModel {
        // get returns the instance already held in this fragment's ViewModelStore if there is one.
        // Otherwise the factory creates a new one.
        return ViewModelProvider(fragment, factory).get(ConsumablesBattleSkipViewModel::class.java)
    }
}
