package io.wondrous.sns.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import io.wondrous.sns.BroadcastCallbackProviderKt;
import io.wondrous.sns.LiveBroadcastView;
import io.wondrous.sns.profileresult.UserProfileResult;

import refresh.RefreshListener;
import com.obbevio.util.StringUtils;

/**
 * Serves a BroadcastFansFragment both as a refresh listener and as a fragment result listener,
 * with kind choosing how a result bundle is handled. Kind 1 reads a profile result and calls
 * followUser with its following flag negated. Kind 2 reports a block to the broadcast callbacks.
 * Any other kind shows the reported dialog with the blocked flag. onRefresh ignores kind.
 */
public final class ProfileResultListener implements RefreshListener, FragmentResultListener {

    public final int kind;

    public final BroadcastFansFragment fragment;

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        BroadcastFansFragment fragment = this.fragment;
        switch (this.kind) {
            case 1: {
                UserProfileResult profileResult = (UserProfileResult) result.getParcelable("com.meetme.intent.extra.profileIntentResult");
                // A bundle without a profile result is ignored rather than treated as an error.
                if (profileResult == null) {
                    return;
                }

                boolean following = profileResult.following;
                // The flag is passed negated, so a result with following true leads to followUser
                // with false.
                fragment.followUser(profileResult.userDetails, !following);
                return;
            }
            case 2: {
                UserProfileResult profileResult = (UserProfileResult) result.getParcelable("com.meetme.intent.extra.profileIntentResult");
                if (profileResult != null) {
                    String parseUserId = profileResult.parseUserId;
                    // An empty parseUserId skips the report. The callbacks lookup can also give
                    // null, and then nothing is called.
                    if (!StringUtils.isEmpty(parseUserId)) {
                        LiveBroadcastView callbacks = BroadcastCallbackProviderKt.findBroadcastCallbacks(fragment);
                        if (callbacks != null) {
                            callbacks.onUserBlocked(parseUserId, profileResult.userDetails.getTmgUserId());
                        }
                    }
                }
                return;
            }
            default: {
                // A bundle without the flag counts as not blocked.
                boolean blocked = result.getBoolean("com.meetme.intent.extra.userBlockedResult", false);
                LiveBroadcastView callbacks = BroadcastCallbackProviderKt.findBroadcastCallbacks(fragment);
                if (callbacks != null) {
                    callbacks.showBroadcasterReportedDialog(blocked);
                }
                return;
            }
        }
    }

    @Override
    public final void onRefresh() {
        BroadcastFansFragment fragment = this.fragment;
        // The fragment is marked as refreshing before its subscriptions are cleared and loading
        // starts again with "0".
        fragment.refreshing = true;
        fragment.clearDisposables();
        fragment.loadConfigAndViewers("0");
    }

    public ProfileResultListener(BroadcastFansFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
