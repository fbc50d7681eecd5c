/*
 * Singleton entry point for opening a streamer profile sheet. launchFor pulls identifiers from a
 * user's details and fills fixed defaults. builder packs every option into an args builder that
 * refers back to this launcher, and that builder's show() displays the sheet.
 */
package io.wondrous.sns.streamerprofile;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.data.model.SnsUserDetails;

public final class StreamerProfileLauncher implements StreamerProfileCallback {
    public static final StreamerProfileLauncher INSTANCE = new StreamerProfileLauncher();

    public static void launchFor(Fragment fragment, SnsUserDetails user, String source, boolean showBlock) {
        // Defaults here: no screen, detail, campaign or tag; header, notifications and share off;
        // follow, subscribe and report on; only showBlock comes from the caller. A null social
        // network throws when its enum name is read.
        INSTANCE.builder(user.getNetworkUserId(), user.getObjectId(), user.getSocialNetwork().name(), user.getUser().getObjectId(), source, null, null, null, false, true, false, true, true, false, showBlock, null).show(fragment);
    }

    // The detail and campaign arguments are passed on in swapped order.
    public final StreamerProfileArgsBuilder builder(String networkUserId, String objectId, String socialNetwork, String userObjectId, String source, String screen, String detail, String campaign, boolean showHeader, boolean showFollow, boolean showNotifications, boolean showSubscribe, boolean showReport, boolean showShare, boolean showBlock, String tag) {
        return new StreamerProfileArgsBuilder(this, networkUserId, objectId, socialNetwork, userObjectId, source, showFollow, showNotifications, showSubscribe, showReport, showShare, showBlock, showHeader, screen, campaign, detail, tag);
    }
}
