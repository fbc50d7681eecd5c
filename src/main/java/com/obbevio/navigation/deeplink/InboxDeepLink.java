/*
 * Inbox link built once as the base URI plus "messages.html", the page the chat link also uses,
 * here without its msgId query.
 */
package com.obbevio.navigation.deeplink;

import android.net.Uri;

/**
 * The conversations list.
 */
public class InboxDeepLink extends DeepLink {
    public final Uri uri;

    public InboxDeepLink(Uri baseUri) {
        uri = baseUri.buildUpon().appendPath("messages.html").build();
    }

    @Override
    public Uri toUri() {
        return uri;
    }
}
