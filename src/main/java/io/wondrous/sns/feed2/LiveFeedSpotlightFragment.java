/*
 * Configures the shared live-feed fragment base for the SPOTLIGHT tab. It supplies the spotlight
 * data source factory, the spotlight theme and "spotlight" as the screen source.
 */
package io.wondrous.sns.feed2;

import android.content.Context;

import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedSpotlight;

import javax.inject.Inject;

public class LiveFeedSpotlightFragment extends AbsLiveFeedFragment<LiveFeedSpotlightFragment> {

    public static final int POSITION = 0;

    @Inject
    SnsDataSourceLiveFeedSpotlight.Factory dataSourceFactory;

    @Override
    public final Injector createInjector() {
        // Each feed fragment passes a different number to FragmentInjector; this screen uses
        // 9.
        return new FragmentInjector(this, 9);
    }

    @Override
    public final LiveFeedTab getFeedType() {
        return LiveFeedTab.SPOTLIGHT;
    }

    @Override
    public final void initializeDataSourceFactory() {
        viewModel.setDataSourceFactory(dataSourceFactory);
    }

    @Override
    public final void onAttach(Context context) {
        // Set before super.onAttach, so the spotlight attribute and fallback style are recorded
        // before the base class's attach handling.
        initTheme(sns.core.R.attr.snsLiveFeedSpotlightStyle, sns.core.R.style.Sns_Feed_Spotlight);
        super.onAttach(context);
    }

    @Override
    public final String getScreenSource() {
        // "spotlight" is not one of the sources LiveFeedBroadcastEventMapper rewrites, so it
        // reaches the broadcast params unchanged.
        return "spotlight";
    }
}
