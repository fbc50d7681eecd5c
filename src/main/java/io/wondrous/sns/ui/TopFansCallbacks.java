package io.wondrous.sns.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import io.wondrous.sns.BroadcastCallbackProviderKt;
import io.wondrous.sns.LiveBroadcastView;
import io.wondrous.sns.data.model.SnsUserDetails;
import io.wondrous.sns.profileresult.UserProfileResult;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.ui.adapters.LastWeeksTopFansAdapter;

import refresh.RefreshListener;
import com.obbevio.util.StringUtils;

/**
 * Callback set for FansFragment covering refresh, fragment results and clicks on last week's top
 * fans; kind affects only onFragmentResult. Kind 1 reports a blocked user to the broadcast
 * callbacks, kind 2 shows the reported dialog, and any other kind asks the view model to change
 * the follow state. ViewModelObserver creates it with kind 4 as the click listener for
 * LastWeeksTopFansAdapter.
 */
public final class TopFansCallbacks implements RefreshListener, FragmentResultListener, LastWeeksTopFansAdapter.OnTopFanClickListener {

    public final int kind;

    public final FansFragment fragment;

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        FansFragment fragment = this.fragment;
        switch (this.kind) {
            case 1: {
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
            case 2: {
                // A bundle without the flag counts as not blocked.
                boolean blocked = result.getBoolean("com.meetme.intent.extra.userBlockedResult", false);
                LiveBroadcastView callbacks = BroadcastCallbackProviderKt.findBroadcastCallbacks(fragment);
                if (callbacks != null) {
                    callbacks.showBroadcasterReportedDialog(blocked);
                }
                return;
            }
            default: {
                UserProfileResult userProfileResult = (UserProfileResult) result.getParcelable("com.meetme.intent.extra.profileIntentResult");
                if (userProfileResult != null) {
                    // Passes the negated following flag with the result's source tag. subscribe()
                    // starts the update, and nothing here waits for it or reads its result.
                    fragment.fansViewModel.updateFollow(userProfileResult.tmgUserId, !userProfileResult.following, userProfileResult.sourceTag).subscribe();
                }
                return;
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Unlike the BroadcastFansFragment refresh, this hands the whole reload to the view model.
        this.fragment.fansViewModel.refresh();
    }

    @Override
    public final void onTopFanClick(SnsUserDetails userDetails) {
        // The tracking event is sent before the profile is opened, for every top-fan click.
        this.fragment.sessionHolder.track(TrackingEvent.BOTW_OPENED_LEADERBOARD_SCREEN);
        this.fragment.fansViewModel.onOpenProfileClick(userDetails);
    }

    public TopFansCallbacks(FansFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
