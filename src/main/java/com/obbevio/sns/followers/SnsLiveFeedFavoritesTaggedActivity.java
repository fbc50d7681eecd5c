package com.obbevio.sns.followers;

import com.obbevio.activity.ExternalFragmentActivity;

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
}
