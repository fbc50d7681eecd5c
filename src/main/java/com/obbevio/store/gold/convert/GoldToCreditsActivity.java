package com.obbevio.store.gold.convert;

import androidx.fragment.app.Fragment;

import com.obbevio.activity.ExternalFragmentActivity;

/**
 * The logged-in user's screen for exchanging gold for credits: it hosts GoldToCreditsFragment.
 */
public class GoldToCreditsActivity extends ExternalFragmentActivity {

    public GoldToCreditsActivity() {
        super("GoldToCreditsActivity");
    }

    @Override
    protected void inject() {
        activityUserLocalComponent().inject(this);
    }

    @Override
    protected Fragment createFragment() {
        return new GoldToCreditsFragment();
    }
}
