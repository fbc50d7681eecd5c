/*
 * Dagger module that supplies the extended broadcast-end viewer screen's dependencies from its
 * hosting fragment: a navigator, the suggestion data source factory, the streamer id read from
 * fragment arguments, two source strings and the screen's view models.
 */
package io.wondrous.sns.broadcast.end.extended

import androidx.fragment.app.Fragment
import com.selvetor.di.viewmodel.ViewModel
import com.selvetor.di.viewmodel.ViewModelAssistedFactory
import dagger.Module
import dagger.Provides
import io.wondrous.sns.CachedPaginationDataSource
import io.wondrous.sns.broadcast.end.SuggestedViewModel
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.data.model.VideoItem
import io.wondrous.sns.util.navigation.NavigationController as Navigator
import io.wondrous.sns.util.navigation.NavigationController.Factory as NavigatorFactory
import javax.inject.Named
import kotlin.jvm.JvmStatic

@Module
internal object BroadcastEndViewerModule {

    @JvmStatic
    @Provides
    fun provideNavigationController(fragment: Fragment, factory: NavigatorFactory): Navigator = factory.create(fragment)

    /**
     * Binds the suggestion source to StreamerSuggestionsDataSource, built from the video and
     * search repositories.
     */
    @JvmStatic
    @Provides
    fun provideSuggestionFactory(
        repository: VideoRepository,
        searchRepository: SearchRepository
    ): CachedPaginationDataSource.Factory<String, VideoItem> =
        StreamerSuggestionsDataSource.Factory(repository, searchRepository)

    @JvmStatic
    @Named("broadcast-end-user-id")
    @Provides
    fun provideUserId(
        fragment: Fragment
    ): String = fragment.expectArgString("arg_tmg_user_id")

    @JvmStatic
    @Named("suggested-broadcast-source")
    @Provides
    fun provideBroadcastSource() = "stream_share_end_stream_screen_suggestion"

    /**
     * Matches the source string the extended view model hardcodes in its own follow call.
     */
    @JvmStatic
    @Named("suggested-follow-source")
    @Provides
    fun provideFollowSource() = "stream_share_end_stream_viewer"

    /**
     * Both view models come from the fragment through the assisted factory rather than being
     * constructed directly here.
     */
    @JvmStatic
    @ViewModel
    @Provides
    fun provideViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): BroadcastEndExtendedViewModel =
        fragment.viewModelProvider(factory)

    @JvmStatic
    @ViewModel
    @Provides
    fun provideSuggestedViewModel(
        fragment: Fragment,
        factory: ViewModelAssistedFactory
    ): SuggestedViewModel =
        fragment.viewModelProvider(factory)

}
