package com.obbevio.store.gold;

import android.os.Bundle;

import com.obbevio.store.StoreActivityUi;

/**
 * The gold store: gold products and the ways to earn gold, opened through StoreActivityBuilder.
 */
public class StoreGoldActivity extends StoreActivityUi {

    public StoreGoldActivity() {
        super("StoreGoldActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens only for a logged-in user, and it runs before super.onCreate.
        if (isLoggedIn()) {
            activityUserLocalComponent().storeGoldComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
    }
}
