/*
 * Provides the preview fragment's dependencies for Dagger. It supplies two view models and the
 * values read from the fragment's arguments bundle. The display mode read from the arguments also
 * chooses the theme.
 */
package io.wondrous.sns.broadcast.contest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory

import dagger.Module
import dagger.Provides

import io.wondrous.sns.broadcast.BroadcastViewModel
import io.wondrous.sns.broadcast.contest.view.DisplayMode
import io.wondrous.sns.data.contests.SnsContestUserType
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

import javax.inject.Named

import sns.core.R

@Module
object BroadcastContestPreviewModule {

    /**
     * Scoped to the host activity, so it returns the same BroadcastViewModel that other fragments
     * in that activity observe.
     */
    @ViewModel
    @Provides
    @JvmStatic
    fun providesBroadcastViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): BroadcastViewModel = ViewModelProvider(fragment.requireActivity(), factory).get(BroadcastViewModel::class.java)

    /**
     * Scoped to the fragment itself, so each preview fragment gets its own instance.
     */
    @ViewModel
    @Provides
    @JvmStatic
    fun providesViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): BroadcastContestPreviewViewModel =
        ViewModelProvider(fragment, factory).get(BroadcastContestPreviewViewModel::class.java)

    @Provides
    @Named("userId")
    @JvmStatic
    fun providesUserId(fragment: Fragment): String =
        fragment.requireArguments().getString(BroadcastContestPreviewFragment.ARGS_USER_ID)!!

    @Provides
    @Named("isBannerClickedByViewer")
    @JvmStatic
    fun providesIsBannerClickedByViewer(fragment: Fragment): Boolean =
        fragment.requireArguments().getBoolean(BroadcastContestPreviewFragment.ARGS_IS_BANNER_CLICKED_BY_VIEWER)

    @Provides
    @JvmStatic
    fun providesTheme(mode: DisplayMode): SnsTheme =
        when (mode) {
            DisplayMode.NORMAL -> SnsFeatureTheme(R.attr.snsContestTheme, R.style.Sns_Contest)
            DisplayMode.COMPACT -> SnsFeatureTheme(R.attr.snsContestCompactTheme, R.style.Sns_Contest_Compact)
        }

    @Provides
    @JvmStatic
    fun providesDisplayMode(fragment: Fragment): DisplayMode =
        fragment.requireArguments().getSerializable(BroadcastContestPreviewFragment.ARGS_DISPLAY_MODE) as DisplayMode

    @Provides
    @JvmStatic
    fun providesContestUserType(fragment: Fragment): SnsContestUserType =
        fragment.requireArguments()
            .getSerializable(BroadcastContestPreviewFragment.ARGS_CONTEST_USER_TYPE) as SnsContestUserType
}
