/*
 * Provides the viewer end-screen objects for dependency injection. These are values read from the
 * fragment's arguments, view models scoped to that fragment, the suggestions data source factory,
 * and the source labels attached to suggested broadcasts and follows.
 */
package io.wondrous.sns.broadcast.end.viewer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.broadcast.end.SuggestedViewModel
import io.wondrous.sns.broadcast.end.viewer.datasource.SuggestionsDataSource
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.VideoItem
import javax.inject.Named
import kotlin.jvm.JvmStatic

internal object BroadcastEndViewerModule {

    /**
     * requireArguments throws if the fragment has no arguments, and the id itself may be null when
     * the key is absent.
     */
    @Named("bev-broadcast-id")
    @JvmStatic
    fun providesBroadcastId(fragment: Fragment) =
        fragment.requireArguments().getString("arg_broadcast_id")

    /**
     * A missing key reads as false.
     */
    @Named("bev-broadcast-isFollowing")
    @JvmStatic
    fun providesIsFollowing(fragment: Fragment): Boolean =
        fragment.requireArguments().getBoolean("arg_broadcast_is_following")

    /**
     * ViewModelProvider keyed on the fragment returns the same instance for that fragment on later
     * requests, and creates it through the assisted factory only the first time.
     */
    @ViewModel
    @JvmStatic
    fun providesBroadcastEndViewerViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): BroadcastEndViewerViewModel {
        return ViewModelProvider(fragment, factory).get(BroadcastEndViewerViewModel::class.java)
    }

    @ViewModel
    @JvmStatic
    fun provideSuggestedViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): SuggestedViewModel {
        return ViewModelProvider(fragment, factory).get(SuggestedViewModel::class.java)
    }

    /**
     * Supplies SuggestionsDataSource's factory as the generic pagination factory; unlike the
     * streamer version, it also receives the config repository.
     */
    @JvmStatic
    fun provideSuggestionFactory(
        repository: VideoRepository,
        searchRepository: SearchRepository,
        configRepository: ConfigRepository
    ): CachedPaginationDataSource.Factory<String, VideoItem> {
        return SuggestionsDataSource.Factory(repository, searchRepository, configRepository)
    }

    @Named("suggested-broadcast-source")
    @JvmStatic
    fun provideBroadcastSource(): String = "end_stream_screen_suggestion"

    @Named("suggested-follow-source")
    @JvmStatic
    fun provideFollowSource(): String = "end_stream_screen_suggestion"
}
