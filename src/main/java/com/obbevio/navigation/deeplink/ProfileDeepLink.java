/*
 * Profile link: the base URI plus the path "profile.html", with the profile id as the "uid" query
 * parameter, built once in the constructor.
 */
package com.obbevio.navigation.deeplink;

import android.net.Uri;

public class ProfileDeepLink extends DeepLink {
    public final Uri uri;

    public ProfileDeepLink(Uri baseUri, String profileId) {
        uri = baseUri.buildUpon()
            .appendPath("profile.html")
            .appendQueryParameter("uid", profileId)
            .build();
    }

    @Override
    public Uri toUri() {
        return uri;
    }
}
