/*
 * Dagger wiring for the broadcast-end viewer fragment. The subcomponent injects the fragment. The
 * module gives it a view model scoped to that fragment, plus the broadcast id and follow state
 * read from the fragment's arguments under qualifier names.
 */
package io.wondrous.sns.broadcast.end.viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import javax.inject.Named
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

interface BroadcastEndViewer {

    @Subcomponent
    interface Component {
        fun inject(fragment: BroadcastEndViewerFragment)
    }

    @Module
    object BroadcastEndViewerModule {
        @JvmStatic
        @Provides
        @ViewModel
        fun providesBroadcastEndViewerViewModel(
            fragment: Fragment,
            factory: TypedViewModelFactory<BroadcastEndViewerViewModel>
        ): BroadcastEndViewerViewModel = ViewModelProviders.of(fragment, factory)
            .get(BroadcastEndViewerViewModel::class.java)

        @JvmStatic
        @Provides
        @Named("bev-broadcast-id")
        fun providesBroadcastId(fragment: Fragment): String = fragment.requireArguments()
            .getString("arg_broadcast_id")!!

        @JvmStatic
        @Provides
        @Named("bev-broadcast-isFollowing")
        fun providesIsFollowing(fragment: Fragment): Boolean = fragment.requireArguments()
            .getBoolean("arg_broadcast_is_following")
    }
}
