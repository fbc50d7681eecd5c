/*
 * Opens the credits store screen and, for a logged-in user, fills its dependencies from the user's
 * credits store subcomponent.
 */
package com.obbevio.store.credits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.obbevio.store.StoreActivityUi;

/**
 * The credits store: the credits products.
 */
public class CreditsStoreActivity extends StoreActivityUi {

    public CreditsStoreActivity() {
        super("CreditsStoreActivity");
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CreditsStoreActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the injected fields are already set when the
        // inherited creation runs; without a logged-in user nothing is injected.
        if (isLoggedIn()) {
            activityUserLocalComponent().storeCreditsComponent().inject(this);
        }
        super.onCreate(savedInstanceState);
    }
}
