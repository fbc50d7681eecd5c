/*
 * Supplies the discover category arguments and data source factory for injection. The arguments
 * are read from the fragment, and their source and fullscreen card type configure the factory
 * along with the repositories and connection provider.
 */
package io.wondrous.sns.feed2.discover

import androidx.fragment.app.Fragment
import com.meetme.util.android.os.getParcelableDataExtra
import io.wondrous.sns.data.SearchRepository
import io.wondrous.sns.data.VideoRepository
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedDiscoverCategory
import provider.ConnectionProvider

internal object DiscoverCategoryModule {

    @JvmStatic
    fun providesArgs(fragment: Fragment): DiscoverCategoryArgs {
        // Throws if the fragment has no arguments.
        return fragment.requireArguments().getParcelableDataExtra()
    }

    @JvmStatic
    fun providesDataSource(
        videoRepo: VideoRepository, args: DiscoverCategoryArgs, location: ConnectionProvider,
        searchRepository: SearchRepository
    ): SnsDataSourceLiveFeedDiscoverCategory.Factory {
        // The location parameter is passed on as the connection provider.
        return SnsDataSourceLiveFeedDiscoverCategory.Factory(
            videoRepo = videoRepo,
            source = args.source,
            connectionProvider = location,
            searchRepository = searchRepository,
            cardType = args.fullscreenCardType
        )
    }
}
