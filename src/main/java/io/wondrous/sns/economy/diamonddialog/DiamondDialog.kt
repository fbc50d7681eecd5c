/*
 * Wires the diamond dialog into Dagger: the module builds its view model and two named flags from
 * the hosting Fragment, and the subcomponent injects them into DiamondDialogFragment. Each
 * provider needs a Fragment binding in the graph.
 */
package io.wondrous.sns.economy.diamonddialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import javax.inject.Named
import dagger.Provides
import dagger.Subcomponent

interface DiamondDialog {
    @dagger.Module
    object Module {
        @ViewModel
        @JvmStatic
        @Provides
        fun providesDiamondDialogViewModel(fragment: Fragment, factory: TypedViewModelFactory<DiamondDialogViewModel>): DiamondDialogViewModel {
            return ViewModelProviders.of(fragment, factory).get(DiamondDialogViewModel::class.java)
        }

        @Provides
        @Named("dd-isBroadcaster")
        fun providesIsBroadcaster(fragment: Fragment) = fragment.requireArguments().getBoolean("args:isBroadcaster")

        @Provides
        @Named("dd-showBuyMore")
        fun providesShowBuyMore(fragment: Fragment) = fragment.requireArguments().getBoolean("args:showBuyMore")
    }

    @Subcomponent
    interface Component {
        fun inject(fragment: DiamondDialogFragment)
    }
}
