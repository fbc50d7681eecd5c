package com.obbevio.store.gold.convert;

import android.os.Bundle;

import com.obbevio.activity.TaggedAuthActivity;

/**
 * The logged-in user's screen for exchanging gold for credits.
 */
public class GoldToCreditsActivity extends TaggedAuthActivity {

    public GoldToCreditsActivity() {
        super("GoldToCreditsActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens only for a logged-in user, and it runs before super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
    }
}
