/*
 * Dagger wiring for the dialog that lists all viewers of an ended broadcast. The subcomponent
 * injects the dialog. The module supplies its view model, scoped to the fragment and built by the
 * typed factory, and two named strings read from its arguments: the broadcast id and the streamer
 * id.
 */
package io.wondrous.sns.broadcast.end.viewer.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import javax.inject.Named
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

interface BroadcastEndViewerAllViewers {

    @Subcomponent
    interface Component {
        fun inject(fragment: BroadcastEndViewerAllViewersDialog)
    }

    @Module
    object BroadcastEndViewerAllViewersModule {
        @JvmStatic
        @Provides
        @ViewModel
        fun providesBroadcastEndViewerAllViewersViewModel(
            fragment: Fragment,
            factory: TypedViewModelFactory<BroadcastEndViewerAllViewersViewModel>
        ): BroadcastEndViewerAllViewersViewModel = ViewModelProviders.of(fragment, factory)
            .get(BroadcastEndViewerAllViewersViewModel::class.java)

        @JvmStatic
        @Provides
        @Named(value = "all-viewers-broadcast-id")
        fun providesBroadcastId(fragment: Fragment): String = fragment.requireArguments()
            .getString("arg_broadcast_id")!!

        @JvmStatic
        @Provides
        @Named(value = "all-viewers-streamer-id")
        fun providesStreamerId(fragment: Fragment): String = fragment.requireArguments()
            .getString("arg_streamer_id")!!
    }
}
