/*
 * Dagger wiring for the guest menu bottom sheet: a subcomponent injects the fragment, and a module
 * supplies its arguments and view model from that fragment.
 */
package io.wondrous.sns.broadcast.guest.menu

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import dagger.Provides
import dagger.Subcomponent

interface GuestMenu {

    @Subcomponent
    interface Component {
        fun inject(fragment: GuestMenuBottomSheetFragment)
    }

    @dagger.Module
    object Module {

        @Provides
        @JvmStatic
        fun providesArgs(fragment: Fragment): GuestMenuArgs {
            // The !! makes injection throw when the "args_data" entry is absent.
            return fragment.requireArguments().getParcelable("args_data")!!
        }

        /**
         * Going through ViewModelProviders ties the view model to the fragment, so each lookup
         * during its life returns one instance.
         */
        @ViewModel
        @Provides
        @JvmStatic
        fun providesViewModel(fragment: Fragment, factory: TypedViewModelFactory<GuestMenuViewModel>) =
            ViewModelProviders.of(fragment, factory).get(GuestMenuViewModel::class.java)
    }
}
