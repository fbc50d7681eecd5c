/*
 * Fills the hooks of the shared feed fragment base for the nearby tab. These are the tab type, the
 * screen source string, and the injected nearby data source factory that the view model pages
 * from. Its injector casts the fragment it is given to this class. The nearby theme attribute and
 * default style go to initTheme before the base attach runs.
 */
package io.wondrous.sns.feed2;

import android.content.Context;

import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedNearby;

import javax.inject.Inject;

/**
 * The NEARBY tab: live broadcasts near the user.
 */
public class LiveFeedNearbyFragment extends AbsLiveFeedFragment<LiveFeedNearbyFragment> {

    @Inject
    public SnsDataSourceLiveFeedNearby.Factory dataSourceFactory;

    @Override
    public final Injector createInjector() {
        return fragment -> feedComponent().inject((LiveFeedNearbyFragment) fragment);
    }

    @Override
    public final LiveFeedTab getFeedType() {
        return LiveFeedTab.NEARBY;
    }

    @Override
    public final void initializeDataSourceFactory() {
        viewModel.setDataSourceFactory(dataSourceFactory);
    }

    @Override
    public final void onAttach(Context context) {
        initTheme(sns.core.R.attr.snsLiveFeedNearbyStyle, sns.core.R.style.Sns_Feed_Nearby);
        super.onAttach(context);
    }

    @Override
    public final String getScreenSource() {
        return "nearby";
    }
}
