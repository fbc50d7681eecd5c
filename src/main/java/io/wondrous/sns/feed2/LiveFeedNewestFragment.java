/*
 * Configures the shared live-feed fragment base for the NEWEST tab. It supplies the fresh data
 * source factory, the New theme and "new" as the screen source.
 */
package io.wondrous.sns.feed2;

import android.content.Context;

import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedFresh;

import javax.inject.Inject;

public class LiveFeedNewestFragment extends AbsLiveFeedFragment<LiveFeedNewestFragment> {

    public static final int POSITION = 0;

    @Inject
    SnsDataSourceLiveFeedFresh.Factory dataSourceFactory;

    @Override
    public final Injector createInjector() {
        // Each feed fragment passes a different number to FragmentInjector; this screen uses
        // 7.
        return new FragmentInjector(this, 7);
    }

    @Override
    public final LiveFeedTab getFeedType() {
        return LiveFeedTab.NEWEST;
    }

    @Override
    public final void initializeDataSourceFactory() {
        // Hands the injected factory to the view model, so the field must already have been filled
        // by the FragmentInjector from createInjector.
        viewModel.setDataSourceFactory(dataSourceFactory);
    }

    @Override
    public final void onAttach(Context context) {
        // The theme is set before super.onAttach, so it is in place before the base class runs its
        // own attach handling.
        initTheme(sns.core.R.attr.snsLiveFeedNewStyle, sns.core.R.style.Sns_Feed_New);
        super.onAttach(context);
    }

    @Override
    public final String getScreenSource() {
        // The same string appears in LiveFeedBroadcastEventMapper's source rewrites; for example,
        // "new" becomes "new_bd" when blind date is enabled and active.
        return "new";
    }
}
