package com.obbevio.navigation.deeplink;

import android.net.Uri;

/**
 * A place in the app, written as the URI that the router opens.
 */
public abstract class DeepLink {
    public abstract Uri toUri();
}
