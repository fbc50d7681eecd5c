/*
 * Wires the spin wheel dialog: a subcomponent that injects MysteryWheelDialog, and a module that
 * reads the product source and id from fragment arguments under named qualifiers. The module also
 * fetches the fragment-scoped MysteryWheelViewModel through a typed factory. Every provider needs
 * a Fragment in the graph.
 */
package io.wondrous.sns.mysterywheel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.data.model.gifts.GiftSource
import javax.inject.Named
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

interface MysteryWheelSpin {

    @Subcomponent
    interface Component {
        fun inject(fragment: MysteryWheelDialog)
    }

    @Module
    object MysteryWheeModule {

        @JvmStatic
        @Provides
        @Named("mw-product-source")
        fun providesProductSource(fragment: Fragment): GiftSource =
            (fragment.requireArguments().getSerializable("SnsSpinWheelDialog.ARG_MYSTERY_GIFT_SOURCE") as GiftSource)

        @JvmStatic
        @Provides
        @Named("mw-product-id")
        fun providesProductId(fragment: Fragment) =
            fragment.requireArguments().getString("SnsSpinWheelDialog.ARG_MYSTERY_GIFT_ID")!!

        @JvmStatic
        @ViewModel
        @Provides
        fun providesMysteryWheelViewModel(fragment: Fragment, factory: TypedViewModelFactory<MysteryWheelViewModel>): MysteryWheelViewModel =
            ViewModelProviders.of(fragment, factory)[MysteryWheelViewModel::class.java]
    }
}
