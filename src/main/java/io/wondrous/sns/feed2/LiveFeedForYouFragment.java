/*
 * Fills the hooks of the shared feed fragment base for the for-you tab. These are the tab type,
 * the screen source string, and the injected for-you data source factory that the view model pages
 * from. The static injectMembers injects its second argument through the first argument's feed
 * component.
 */
package io.wondrous.sns.feed2;

import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedForYou;

import javax.inject.Inject;

/**
 * The FOR_YOU tab: live broadcasts picked for the user.
 */
public class LiveFeedForYouFragment extends AbsLiveFeedFragment<LiveFeedForYouFragment> {

    @Inject
    public SnsDataSourceLiveFeedForYou.Factory dataSourceFactory;

    public static void injectMembers(LiveFeedForYouFragment fragment, LiveFeedForYouFragment instance) {
        fragment.feedComponent().inject(instance);
    }

    @Override
    public final Injector createInjector() {
        return new FragmentInjector(this, 4);
    }

    @Override
    public final LiveFeedTab getFeedType() {
        return LiveFeedTab.FOR_YOU;
    }

    @Override
    public final void initializeDataSourceFactory() {
        viewModel.setDataSourceFactory(dataSourceFactory);
    }

    @Override
    public final String getScreenSource() {
        return "for_you";
    }
}
