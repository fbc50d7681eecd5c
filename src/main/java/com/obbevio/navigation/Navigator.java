/*
 * Implements the app's navigation interfaces for one activity. Browse, conversations, inbox and
 * stream feed each build a deep link on the app's base URI. Each hands that link to a
 * DeepLinkNavigator bound to the same activity, so all four land in HomeActivity. Stream
 * publishing instead starts the broadcast activity directly.
 */
package com.obbevio.navigation;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.api.v1.model.StreamSource;
import com.obbevio.navigation.deeplink.AppUri;
import com.obbevio.navigation.deeplink.BrowseDeepLink;
import com.obbevio.navigation.deeplink.ConversationsDeepLink;
import com.obbevio.navigation.deeplink.InboxDeepLink;
import com.obbevio.navigation.deeplink.StreamFeedDeepLink;
import com.obbevio.sns.SnsBroadcastActivity;

public class Navigator implements BrowseNavigator, ConversationsNavigator,
        InboxNavigator, StreamPublishNavigator, StreamPlayNavigator,
        StreamFeedNavigator {

    public final FragmentActivity activity;
    public final DeepLinkNavigator deepLinkNavigator;
    /**
     * Base URI shared by every deep link built here.
     */
    public final Uri appUri;

    public Navigator(FragmentActivity activity) {
        this.activity = activity;
        this.deepLinkNavigator = new DeepLinkNavigator(activity);
        new AppUri();
        this.appUri = AppUri.BASE_URI;
    }

    @Override
    public void navigateToBrowse() {
        BrowseDeepLink deepLink = new BrowseDeepLink(appUri);
        deepLinkNavigator.openDeepLink(deepLink);
    }

    @Override
    public void navigateToConversations(String chatterId) {
        // The chatter id is passed into the link unchanged.
        ConversationsDeepLink deepLink = new ConversationsDeepLink(appUri, chatterId);
        deepLinkNavigator.openDeepLink(deepLink);
    }

    @Override
    public void navigateToInbox() {
        InboxDeepLink deepLink = new InboxDeepLink(appUri);
        deepLinkNavigator.openDeepLink(deepLink);
    }

    @Override
    public void navigateToStreamFeed() {
        StreamFeedDeepLink deepLink = new StreamFeedDeepLink(appUri, null);
        deepLinkNavigator.openDeepLink(deepLink);
    }

    @Override
    public void navigateToStreamPlay(StreamSource streamSource, Stream... broadcasts) {
        // Both arguments are required; a null one throws NullPointerException.
        if (streamSource == null) {
            throw new NullPointerException();
        }

        if (broadcasts == null) {
            throw new NullPointerException();
        }
    }

    @Override
    public void navigateToStreamPublish() {
        SnsBroadcastActivity.start(activity);
    }
}
