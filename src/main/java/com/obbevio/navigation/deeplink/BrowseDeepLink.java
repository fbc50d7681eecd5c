/*
 * Browse page link: the base URI with the path segment "browse.html" appended, built once in the
 * constructor.
 */
package com.obbevio.navigation.deeplink;

import android.net.Uri;

public class BrowseDeepLink extends DeepLink {
    public final Uri uri;

    public BrowseDeepLink(Uri baseUri) {
        uri = baseUri.buildUpon().appendPath("browse.html").build();
    }

    @Override
    public Uri toUri() {
        return uri;
    }
}
