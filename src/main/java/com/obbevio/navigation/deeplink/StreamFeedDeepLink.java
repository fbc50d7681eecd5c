package com.obbevio.navigation.deeplink;

import android.net.Uri;

import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.feed.LiveFeedTab;

/**
 * The live feed, opened on the given tab or, without one, on its default tab.
 */
public class StreamFeedDeepLink extends DeepLink {
    public final Uri uri;

    public StreamFeedDeepLink(Uri baseUri, @Nullable LiveFeedTab feedTab) {
        if (feedTab == null) {
            uri = baseUri.buildUpon().appendPath("STREAM_FEED").build();
        } else {
            uri = baseUri.buildUpon()
                .appendPath("STREAM_FEED_BY_TAB")
                .appendQueryParameter("selectedTab", feedTab.name())
                .build();
        }
    }

    @Override
    public Uri toUri() {
        return uri;
    }
}
