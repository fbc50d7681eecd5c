/*
 * Fills the hooks of the shared feed base for the following tab, and swaps its data source when
 * the tab comes up empty. Paging starts from the injected favorites factory. When the view model
 * reports the list empty while the suggested-users flag is true, the fragment switches to the
 * suggested factory. A flag keeps that switch from happening more than once. The favorites theme
 * attribute and default style go to initTheme before the base attach runs.
 */
package io.wondrous.sns.feed2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.feed.LiveFeedTab;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedFavorite;
import io.wondrous.sns.feed2.datasource.SnsDataSourceLiveFeedSuggested;
import io.wondrous.sns.tracker.SnsTracker;

import javax.inject.Inject;

/**
 * The FOLLOWING tab: the live broadcasts of the streamers the user follows. While that list is
 * empty and suggested users are enabled, the tab shows suggested streamers instead.
 */
public class LiveFeedFavoriteFragment extends AbsLiveFeedFragment<LiveFeedFavoriteFragment> {

    @Inject
    public SnsDataSourceLiveFeedFavorite.Factory dataSourceFactory;

    @Inject
    public SnsDataSourceLiveFeedSuggested.Factory dataSourceFactorySuggested;

    @Inject
    public SnsTracker snsTracker;

    /**
     * Makes the switch to suggestions happen at most once per fragment instance, even when an
     * empty state is reported again.
     */
    private boolean showingSuggestions;

    @Override
    public final Injector createInjector() {
        return fragment -> feedComponent().inject((LiveFeedFavoriteFragment) fragment);
    }

    @Override
    public final LiveFeedTab getFeedType() {
        return LiveFeedTab.FOLLOWING;
    }

    @Override
    public final void initializeDataSourceFactory() {
        viewModel.setDataSourceFactory(dataSourceFactory);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.isEmptyVisible().observe(getViewLifecycleOwner(), empty -> {
            // Both checks use Boolean.TRUE.equals. An empty state of null, or a flag with no value
            // yet, therefore counts as false and leaves the favorites source in place.
            if (Boolean.TRUE.equals(empty) && !showingSuggestions
                    && Boolean.TRUE.equals(viewModel.getSuggestedUsersEnabled().getValue())) {
                showingSuggestions = true;
                viewModel.setDataSourceFactory(dataSourceFactorySuggested);
            }
        });
        // Keeps the flag's LiveData active so its value is known when the list turns out empty.
        viewModel.getSuggestedUsersEnabled().observe(getViewLifecycleOwner(), enabled -> { });
    }

    @Override
    public final void onAttach(Context context) {
        // Called before super.onAttach, so the theme is already set when the base's attach work
        // runs.
        initTheme(sns.core.R.attr.snsLiveFeedFavoriteStyle, sns.core.R.style.Sns_Feed_Favorite);
        super.onAttach(context);
    }

    @Override
    public final String getScreenSource() {
        return "following";
    }
}
