/*
 * Fills the hooks of the shared feed fragment base for the battles tab. These are the tab type,
 * the screen source string, and the injected battles data source factory that the view model pages
 * from. The static injectMembers injects its second argument through the first argument's feed
 * component.
 */
package io.wondrous.sns.feed2;

import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.feed2.datasource.usecase.SnsDataSourceLiveFeedBattle;

import javax.inject.Inject;

/**
 * The BATTLES tab: live battles, filtered by the search filters.
 */
public class LiveFeedBattlesFragment extends AbsLiveFeedFragment<LiveFeedBattlesFragment> {

    @Inject
    public SnsDataSourceLiveFeedBattle.Factory dataSourceFactory;

    public static void injectMembers(LiveFeedBattlesFragment fragment, LiveFeedBattlesFragment instance) {
        fragment.feedComponent().inject(instance);
    }

    @Override
    public final Injector createInjector() {
        return new FragmentInjector(this, 1);
    }

    @Override
    public final LiveFeedTab getFeedType() {
        return LiveFeedTab.BATTLES;
    }

    @Override
    public final void initializeDataSourceFactory() {
        // Reads the injected field, so it must run only after injection has filled
        // dataSourceFactory.
        viewModel.setDataSourceFactory(dataSourceFactory);
    }

    @Override
    public final String getScreenSource() {
        return "battles";
    }
}
