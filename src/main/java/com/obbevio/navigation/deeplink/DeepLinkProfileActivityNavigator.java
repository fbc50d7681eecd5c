package com.obbevio.navigation.deeplink;

import android.content.Context;

import javax.inject.Inject;

/**
 * Holds the context that a profile screen is started from, as its own activity.
 */
public class DeepLinkProfileActivityNavigator {

    public final Context context;

    @Inject
    public DeepLinkProfileActivityNavigator(Context context) {
        this.context = context;
    }
}
