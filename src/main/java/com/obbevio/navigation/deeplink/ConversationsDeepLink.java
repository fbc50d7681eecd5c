/*
 * Chat link built once: the base URI, the path "messages.html" and the chatter id as query
 * parameter "msgId", for example base/messages.html?msgId=42.
 */
package com.obbevio.navigation.deeplink;

import android.net.Uri;

/**
 * The chat with one user.
 */
public class ConversationsDeepLink extends DeepLink {
    public final Uri uri;

    public ConversationsDeepLink(Uri baseUri, String chatterId) {
        uri = baseUri.buildUpon()
            .appendPath("messages.html")
            .appendQueryParameter("msgId", chatterId)
            .build();
    }

    @Override
    public Uri toUri() {
        return uri;
    }
}
