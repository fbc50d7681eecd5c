/*
 * Reacts to a tap on one entry of the viewer overflow menu. Each instance is bound to a menu view
 * and a fixed action index. When `onClick` runs, it reads the view's current listener, casts it to
 * `BroadcastViewerFragment` and runs the action for that index. Every action except index 2 first
 * hides the chat input's overflow menu when a chat input fragment exists, then opens its own
 * screen: level progress, a share chooser, the leaderboard, VIP, the consumables sheet or the
 * challenges sheet. When the view has no listener, a tap does nothing.
 */
package io.wondrous.sns.ui.views;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;

import com.obbevio.util.StringUtils;

import io.wondrous.sns.BroadcastViewerFragment;
import io.wondrous.sns.challenges.bottomsheet.ChallengesBottomSheetDialogFragment;
import io.wondrous.sns.challenges.main.data.UserInfo;
import io.wondrous.sns.chat.input.ChatInputFragment;
import io.wondrous.sns.consumables.ConsumablesDialogFragment;
import io.wondrous.sns.consumables.ConsumablesLevelProgressBarType;
import io.wondrous.sns.data.challenges.catalog.ChallengeGroup;
import io.wondrous.sns.data.consumables.ConsumablesProductCategoryType;
import io.wondrous.sns.data.model.LeaderboardId;
import io.wondrous.sns.leaderboard.LeaderboardType;
import io.wondrous.sns.leaderboard.main.LeaderboardMainFragmentArgs;
import io.wondrous.sns.leaderboard.main.LeaderboardTypeToShow;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressDialogFragment;
import io.wondrous.sns.tracking.TrackingEvent;
import io.wondrous.sns.util.ShareUrlParams;
import io.wondrous.sns.util.SnsUtils;

import java.util.ArrayList;

import sns.core.R;

/**
 * Handles clicks on the viewer overflow menu items, selected by action index.
 */
public final class ViewerOverflowMenuClickListener implements View.OnClickListener {

    /**
     * The listener is read from this view on every click rather than captured here, so a listener
     * set or cleared after construction is respected.
     */
    public final ViewerOverflowMenuView menuView;
    /**
     * Fixed menu action: 0 level progress, 1 share, 2 generic option selection, 3 leaderboard, 4
     * VIP, 5 consumables, and any other value the challenges sheet.
     */
    public final int actionType;

    public ViewerOverflowMenuClickListener(ViewerOverflowMenuView menuView, int actionType) {
        this.actionType = actionType;
        this.menuView = menuView;
    }

    @Override
    public final void onClick(View v) {
        ViewerOverflowMenuListener listener;
        // Each branch repeats the null check on the listener, so a click that arrives after the
        // listener is cleared is ignored rather than failing.
        switch (actionType) {
            case 0: {
                listener = menuView.listener;
                if (listener != null) {
                    // The cast assumes the listener is a `BroadcastViewerFragment`; any other
                    // implementation throws `ClassCastException` on click.
                    BroadcastViewerFragment fragment = (BroadcastViewerFragment) listener;
                    ChatInputFragment chatInputFragment = fragment.mChatInputFragment;
                    if (chatInputFragment != null) {
                        // Hiding the chat input's overflow menu first means the level progress
                        // dialog is not shown with the menu still open behind it.
                        chatInputFragment.hideOverflowMenu();
                    }
                    LevelViewerProgressDialogFragment.showDialog(fragment.mActivity);
                }
                break;
            }
            case 1: {
                listener = menuView.listener;
                if (listener != null) {
                    BroadcastViewerFragment fragment = (BroadcastViewerFragment) listener;
                    ChatInputFragment chatInputFragment = fragment.mChatInputFragment;
                    if (chatInputFragment != null) {
                        chatInputFragment.hideOverflowMenu();
                    }
                    // Sharing needs the broadcaster's details and a non-empty full name, since the
                    // name goes into the share text; without them a tap only hides the menu.
                    if (fragment.getBroadcast() != null && fragment.getBroadcast().getUserDetails() != null
                            && !StringUtils.isEmpty(fragment.getBroadcast().getUserDetails().getFullName())) {
                        // Any pending guest request is terminated before the share chooser opens.
                        fragment.mGuestViewModel.terminatePendingRequest(true);
                        String objectId = fragment.getBroadcast().getUserDetails().getUser().getObjectId();
                        String fullName = fragment.getBroadcast().getUserDetails().getFullName();
                        // The URL built from both object id and full name is tried first.
                        String shareUrl = fragment.mAppSpecifics.getShareUrl(new ShareUrlParams(objectId, fullName));
                        // If that URL comes back empty, a URL built from the object id alone is
                        // used instead.
                        String url = StringUtils.isEmpty(shareUrl)
                                ? fragment.mAppSpecifics.getShareUrl(objectId) : shareUrl;
                        // The format arguments are supplied in this order: broadcaster's full
                        // name, app name, share URL.
                        String shareText = fragment.mActivity.getString(R.string.sns_broadcast_share,
                                fragment.getBroadcast().getUserDetails().getFullName(),
                                fragment.mAppSpecifics.getAppDefinition().getAppName(), url);
                        AppCompatActivity activity = fragment.mActivity;
                        // startChooser returns at once, so the share is tracked even if the user
                        // then cancels the chooser.
                        new ShareCompat.IntentBuilder(activity)
                                .setType("text/plain")
                                .setText(shareText)
                                .startChooser();
                        fragment.mTracker.track(TrackingEvent.VIEWER_OPEN_SHARE_PROMPT);
                        // The share is also recorded against the broadcast and the current user.
                        fragment.mBroadcastTracker.onBroadcastSharedByViewer(fragment.getBroadcast(),
                                fragment.mProfileRepository.getCurrentUserSync());
                    }
                }
                break;
            }
            // Unlike the other actions, this one leaves the chat input menu alone and hands the
            // selection to the fragment's own handler.
            case 2:
                listener = menuView.listener;
                if (listener != null) {
                    ((BroadcastViewerFragment) listener).onOverflowMenuOptionSelected();
                }
                break;
            case 3: {
                listener = menuView.listener;
                if (listener != null) {
                    BroadcastViewerFragment fragment = (BroadcastViewerFragment) listener;
                    ChatInputFragment chatInputFragment = fragment.mChatInputFragment;
                    if (chatInputFragment != null) {
                        chatInputFragment.hideOverflowMenu();
                    }
                    // Opens all leaderboard types. During a battle, the global battle-wins board
                    // is preselected and the last argument is false. Outside a battle, no board is
                    // preselected (null) and the last argument is true.
                    fragment.mLeaderboardNavigator.show(new LeaderboardMainFragmentArgs(LeaderboardTypeToShow.ALL, true,
                            fragment.isInBattle() ? new LeaderboardType.Global(LeaderboardId.BATTLE_WINS) : null,
                            true, !fragment.isInBattle()));
                }
                break;
            }
            case 4: {
                listener = menuView.listener;
                if (listener != null) {
                    BroadcastViewerFragment fragment = (BroadcastViewerFragment) listener;
                    ChatInputFragment chatInputFragment = fragment.mChatInputFragment;
                    if (chatInputFragment != null) {
                        chatInputFragment.hideOverflowMenu();
                    }
                    // VIP handling is left to the broadcast view model rather than opened here.
                    fragment.mBroadcastViewModel.onVipBtnClicked();
                }
                break;
            }
            case 5: {
                listener = menuView.listener;
                if (listener != null) {
                    BroadcastViewerFragment fragment = (BroadcastViewerFragment) listener;
                    ChatInputFragment chatInputFragment = fragment.mChatInputFragment;
                    if (chatInputFragment != null) {
                        chatInputFragment.hideOverflowMenu();
                    }
                    // Opens the viewer consumables sheet with source "viewerOverflow" and tag
                    // "ConsumablesDialogFragment", passing the video object id and network id
                    // derived from the current broadcast.
                    ConsumablesDialogFragment.showDialog(fragment.mActivity.getSupportFragmentManager(), false,
                            ConsumablesProductCategoryType.VIEWER, "viewerOverflow",
                            SnsUtils.getVideoObjectId(fragment.getBroadcast()), ConsumablesLevelProgressBarType.VIEWER,
                            "ConsumablesDialogFragment", SnsUtils.getTmgUserNetworkId(fragment.getBroadcast()),
                            R.style.Sns_Consumables_BottomSheetDialog_Theme);
                }
                break;
            }
            // This branch catches every index other than 0 to 5, including negative values.
            default: {
                listener = menuView.listener;
                if (listener != null) {
                    BroadcastViewerFragment fragment = (BroadcastViewerFragment) listener;
                    ChatInputFragment chatInputFragment = fragment.mChatInputFragment;
                    if (chatInputFragment != null) {
                        chatInputFragment.hideOverflowMenu();
                    }
                    // Opens the viewer challenge group from source "sourceOverflowMenu", with user
                    // info of default role and a null first field.
                    ChallengesBottomSheetDialogFragment.show(fragment.mActivity, ChallengeGroup.VIEWER,
                            "sourceOverflowMenu", new UserInfo(null, UserInfo.Role.DEFAULT),
                            "ChallengesBottomSheetDialogFragment");
                }
                break;
            }
        }
    }
}
