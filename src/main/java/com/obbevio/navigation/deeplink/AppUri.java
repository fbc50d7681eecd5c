package com.obbevio.navigation.deeplink;

import android.net.Uri;

/**
 * The base that the app's deep links are built on. The router matches links by page and query,
 * whatever their host.
 */
public class AppUri {
    public static final Uri BASE_URI = Uri.parse("https://secure.appsite.example");

    public Uri get() {
        return BASE_URI;
    }
}
