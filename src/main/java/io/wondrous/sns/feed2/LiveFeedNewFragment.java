/*
 * A live-feed tab for the newest broadcasts. Injection goes through the feed component, and
 * initializeDataSourceFactory hands the injected fresh-feed source factory to the shared view
 * model and resets the empty view to its defaults.
 */
package io.wondrous.sns.feed2;

import android.content.Context;

import androidx.annotation.NonNull;

import io.wondrous.sns.core.R;
import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.di.SnsInjector;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedFresh;

import javax.inject.Inject;

public class LiveFeedNewFragment extends AbsLiveFeedFragment<LiveFeedNewFragment> {

    @Inject
    public SnsDataSourceLiveFeedFresh.Factory feedDataSourceFactory;

    @Override
    @NonNull
    public SnsInjector<LiveFeedNewFragment> createInjector() {
        // Each injection delegates to the feed component's inject method for this fragment type.
        return fragment -> feedComponent().inject(fragment);
    }

    @Override
    public LiveFeedTab getFeedType() {
        return LiveFeedTab.NEWEST;
    }

    @Override
    public void initializeDataSourceFactory() {
        // Reads the injected field, so it depends on the injection from createInjector having run
        // first.
        viewModel.setDataSourceFactory(feedDataSourceFactory);
        getEmptyView().applyDefaults();
    }

    @Override
    public String getScreenSource() {
        return "new";
    }

    @Override
    public void onAttach(Context context) {
        initTheme(R.attr.snsLiveFeedNewStyle, R.style.Sns_Feed_New);
        super.onAttach(context);
    }
}
