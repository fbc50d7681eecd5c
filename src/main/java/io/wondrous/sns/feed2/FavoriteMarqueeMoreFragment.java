/*
 * Configures the shared live-feed fragment base for the secondary favorites screen. It supplies
 * the FOLLOWING_MARQUEE feed type, the favorite data source factory, the favorite theme and the
 * analytics screen source string.
 */
package io.wondrous.sns.feed2;

import android.content.Context;

import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedFavorite2;

import javax.inject.Inject;

public class FavoriteMarqueeMoreFragment extends AbsLiveFeedFragment<FavoriteMarqueeMoreFragment> {

    public static final int POSITION = 0;

    @Inject
    SnsDataSourceLiveFeedFavorite2.Factory dataSourceFactory;

    @Override
    public final Injector createInjector() {
        // Each feed fragment passes a different number to FragmentInjector; this screen uses
        // 0.
        return new FragmentInjector(this, 0);
    }

    @Override
    public final LiveFeedTab getFeedType() {
        return LiveFeedTab.FOLLOWING_MARQUEE;
    }

    @Override
    public final void initializeDataSourceFactory() {
        viewModel.setDataSourceFactory(dataSourceFactory);
    }

    @Override
    public final void onAttach(Context context) {
        // Runs before super.onAttach, so the theme attribute and fallback style are recorded
        // before the base class does its own attach handling.
        initTheme(sns.core.R.attr.snsLiveFeedFavoriteStyle, sns.core.R.style.Sns_Feed_Favorite);
        super.onAttach(context);
    }

    @Override
    public final String getScreenSource() {
        return "favorites_secondary_screen";
    }
}
