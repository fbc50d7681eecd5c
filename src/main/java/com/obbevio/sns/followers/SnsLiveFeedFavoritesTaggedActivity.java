/*
 * Hosts the live library's LiveFeedFavoriteFragment in an ExternalFragmentActivity; no intent
 * extras are read, and createFragment returns a new fragment with no arguments.
 */
package com.obbevio.sns.followers;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;

import io.wondrous.sns.feed2.LiveFeedFavoriteFragment;

/**
 * The live library's favorites feed, in the logged-in app's frame.
 */
public class SnsLiveFeedFavoritesTaggedActivity extends ExternalFragmentActivity {

    public SnsLiveFeedFavoritesTaggedActivity() {
        super("SnsLiveFeedFavoritesTaggedActivity");
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        return new LiveFeedFavoriteFragment();
    }
}
