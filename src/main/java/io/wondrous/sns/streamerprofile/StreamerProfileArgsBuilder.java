/*
 * Collects the launch options for a streamer profile sheet and shows it. The launcher creates the
 * builder with user identifiers, source, visibility flags and tracking strings. show() resolves
 * the caller's parent fragment manager, and showIn() packs the fields into a StreamerProfileArgs
 * and hands it to the bottom sheet dialog's showIfMissing helper.
 */
package io.wondrous.sns.streamerprofile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class StreamerProfileArgsBuilder {
    public final String campaign;
    public final String detail;
    public final StreamerProfileLauncher launcher;
    public final String networkUserId;
    public final String objectId;
    public final String screen;
    public final boolean showBlock;
    public final boolean showFollow;
    public final boolean showHeader;
    public final boolean showNotifications;
    public final boolean showReport;
    public final boolean showShare;
    public final boolean showSubscribe;
    public final String socialNetwork;
    public final String source;
    public final String tag;
    public final String userObjectId;

    public StreamerProfileArgsBuilder(StreamerProfileLauncher launcher, String networkUserId, String objectId, String socialNetwork, String userObjectId, String source, boolean showFollow, boolean showNotifications, boolean showSubscribe, boolean showReport, boolean showShare, boolean showBlock, boolean showHeader, String screen, String campaign, String detail, String tag) {
        this.networkUserId = networkUserId;
        this.objectId = objectId;
        this.socialNetwork = socialNetwork;
        this.userObjectId = userObjectId;
        this.launcher = launcher;
        this.source = source;
        this.showFollow = showFollow;
        this.showNotifications = showNotifications;
        this.showSubscribe = showSubscribe;
        this.showReport = showReport;
        this.showShare = showShare;
        this.showBlock = showBlock;
        this.showHeader = showHeader;
        this.screen = screen;
        this.campaign = campaign;
        this.detail = detail;
        this.tag = tag;
    }

    public final void show(Fragment fragment) {
        // Throws NullPointerException here if the builder was made without a launcher, before any
        // fragment manager is touched.
        this.launcher.getClass();
        // Uses the calling fragment's parent manager, so the sheet is added beside the caller
        // rather than as its child.
        showIn(fragment.getParentFragmentManager());
    }

    public final void showIn(FragmentManager fragmentManager) {
        // Three of the args options have no builder field and are always passed as true. The
        // remaining values are copied from the builder in the args constructor's order.
        StreamerProfileArgs streamerProfileArgs = new StreamerProfileArgs(this.networkUserId, this.objectId, this.socialNetwork, this.userObjectId, this.source, this.showFollow, this.showNotifications, this.showSubscribe, this.showReport, this.showShare, this.showBlock, this.showHeader, true, true, true, this.screen, this.campaign, this.detail, this.tag);
        StreamerProfileLauncher streamerProfileLauncher = StreamerProfileLauncher.INSTANCE;
        // A fresh args object is built on every call. A fixed literal is passed as the third
        // argument.
        StreamerProfileBottomSheetDialogFragment.showIfMissing(fragmentManager, streamerProfileArgs, "l");
    }
}
