/*
 * Supplies the shoutout dialog's theme, arguments and view model to the subcomponent, reading the
 * arguments from the injected fragment and scoping the view model to it.
 */
package io.wondrous.sns.consumables.shoutout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meetme.util.android.os.fromParcelableDataArgs
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.consumables.shoutout.data.ConsumablesShoutoutArgs
import io.wondrous.sns.theme.SnsTheme
import sns.core.R
import sns.theme.vpaas.SnsFeatureThemeBuilder

@Module
internal object ConsumablesShoutoutModule {

    @Provides
    @JvmStatic
    fun providesTheme(): SnsTheme {
        return SnsFeatureThemeBuilder.from(R.attr.snsConsumablesShoutoutDialogTheme)
            .defaultThemeOverlay(R.style.Sns_Consumables_ShoutoutDialogStyle)
            .vpaasThemeOverlay(R.style.Sns_Consumables_ShoutoutDialogStyle_Vpaas)
            .overlayThemeAttrId(R.attr.snsConsumablesShoutoutDialogThemeOverlay)
            .build()
    }

    @Provides
    @JvmStatic
    fun providesArgs(fragment: Fragment): ConsumablesShoutoutArgs {
        // requireArguments throws if the fragment has no arguments, and the cast fails if they
        // hold a different args type.
        return fragment.requireArguments().fromParcelableDataArgs() as ConsumablesShoutoutArgs
    }

    @Provides
    @JvmStatic
    @ViewModel
    fun providesViewModel(fragment: Fragment, factory: ViewModelFactory): ConsumablesShoutoutViewModel {
        // The view model is scoped to the fragment, so later lookups for the same fragment get the
        // same instance back.
        return ViewModelProvider(fragment, factory).get(ConsumablesShoutoutViewModel::class.java)
    }
}
