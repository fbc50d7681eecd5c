/*
 * Dagger wiring for injecting a ViewerGrantedXpDialogFragment. Most values are read from the
 * fragment's arguments, and because there are two String and two Int bindings, each is marked with
 * a @Named qualifier so injection sites can tell them apart. The module also builds an XP
 * formatter from the fragment's context, reads the screen density from its resources, and supplies
 * a view model scoped to the fragment. Every provider calls a require method, so it must run while
 * the fragment is attached and has arguments.
 */
package io.wondrous.sns.levels.grantxp

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.selvetor.di.viewmodel.TypedViewModelFactory
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.core.R
import io.wondrous.sns.levels.progress.common.LevelProgressPointsFormatter
import javax.inject.Named
import dagger.Module
import dagger.Provides
import dagger.Subcomponent

interface ViewerGrantedXp {
    @Subcomponent(
        modules = [
            ViewerGrantedXpModule::class
        ]
    )
    interface Component {
        fun inject(fragment: ViewerGrantedXpDialogFragment)
    }

    @Module
    object ViewerGrantedXpModule {
        @JvmStatic
        @Provides
        @ViewModel
        fun providesViewerGrantedXpViewModel(
            fragment: Fragment,
            factory: TypedViewModelFactory<ViewerGrantedXpViewModel>
        ): ViewerGrantedXpViewModel = ViewModelProviders.of(fragment, factory)[ViewerGrantedXpViewModel::class.java]

        @JvmStatic
        @Named("granted-xp-streamer-id")
        @Provides
        fun providesStreamerId(fragment: Fragment): String =
            fragment.requireArguments().getString("arg_streamer_id")!!

        @JvmStatic
        @Named("granted-xp-streamer-level-badge")
        @Provides
        fun providesLevelBadge(fragment: Fragment): String =
            fragment.requireArguments().getString("arg_streamer_level_badge", "")

        @JvmStatic
        @Named("granted-xp-reward-amount")
        @Provides
        fun providesGrantedXp(fragment: Fragment): Long =
            fragment.requireArguments().getLong("arg_granted_xp")

        @JvmStatic
        @Provides
        fun providesProgressPointsFormatter(fragment: Fragment): LevelProgressPointsFormatter {
            // The formatter formats points with the sns_levels_xp_format string resource.
            return LevelProgressPointsFormatter(fragment.requireContext(), R.string.sns_levels_xp_format)
        }

        @JvmStatic
        @Named("granted-xp-bg-color")
        @Provides
        fun providesGrantedXpBgColor(fragment: Fragment): Int =
            fragment.requireArguments().getInt("arg_granted_xp_bg_color")

        @JvmStatic
        @Named("granted-xp-density-dpi")
        @Provides
        fun providesDensity(fragment: Fragment): Int {
            // The density is read from the fragment's current resources, not from its arguments.
            val metrics = fragment.resources.displayMetrics
            return metrics.densityDpi
        }
    }
}
