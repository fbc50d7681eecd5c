package io.wondrous.sns.ui.views;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.l1_2;

import com.criteo.publisher.f0.j_2;

import util.StringUtils;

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
     * The menu is read on each click, not at construction, so a listener set or cleared later is
     * honoured.
     */
    public final ViewerOverflowMenuView menuView;
    /**
     * 0 opens level progress, 1 shares the broadcast, 2 forwards to the generic option callback, 3
     * opens leaderboards, 4 triggers VIP and 5 opens consumables. Any other value opens
     * challenges.
     */
    public final int actionType;

    public ViewerOverflowMenuClickListener(ViewerOverflowMenuView menuView, int actionType) {
        this.actionType = actionType;
        this.menuView = menuView;
    }

    @Override
    public final void onClick(View v) {
        // Every branch does nothing when the menu has no listener. All but case 2 first hide the
        // chat overflow menu, if a chat input fragment exists, and only then open the next screen.
        ViewerOverflowMenuListener listener;
        switch (actionType) {
            case 0: {
                listener = menuView.listener;
                if (listener != null) {
                    BroadcastViewerFragment fragment = (BroadcastViewerFragment) listener;
                    ChatInputFragment chatInputFragment = fragment.mChatInputFragment;
                    if (chatInputFragment != null) {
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
                    // Sharing needs user details with a non-empty full name. Without one, the
                    // click only hides the menu, and nothing is shared or tracked.
                    if (fragment.getBroadcast() != null && fragment.getBroadcast().getUserDetails() != null
                            && !StringUtils.isEmpty(fragment.getBroadcast().getUserDetails().getFullName())) {
                        // This runs only when the share goes ahead, and always before the chooser
                        // starts.
                        fragment.mGuestViewModel.terminatePendingRequest(true);
                        String objectId = fragment.getBroadcast().getUserDetails().getUser().getObjectId();
                        String fullName = fragment.getBroadcast().getUserDetails().getFullName();
                        String shareUrl = fragment.mAppSpecifics.getShareUrl(new ShareUrlParams(objectId, fullName));
                        // The URL built from the params wins. An empty result falls back to the
                        // URL built from the object id alone.
                        String url = StringUtils.isEmpty(shareUrl)
                                ? fragment.mAppSpecifics.getShareUrl(objectId) : shareUrl;
                        String shareText = fragment.mActivity.getString(R.string.sns_broadcast_share,
                                fragment.getBroadcast().getUserDetails().getFullName(),
                                fragment.mAppSpecifics.getAppDefinition().getAppName(), url);
                        AppCompatActivity activity = fragment.mActivity;
                        j_2 intentBuilder = new j_2(activity);
                        ((Intent) intentBuilder.e).setType("text/plain");
                        ((Intent) intentBuilder.e).putExtra("android.intent.extra.TEXT", (CharSequence) shareText);
                        // Each recipient list that is present is moved into its extra, and its
                        // field is then set to null.
                        ArrayList toAddresses = (ArrayList) intentBuilder.g_3;
                        if (toAddresses != null) {
                            intentBuilder.l("android.intent.extra.EMAIL", toAddresses);
                            intentBuilder.g_3 = null;
                        }
                        ArrayList ccAddresses = (ArrayList) intentBuilder.h;
                        if (ccAddresses != null) {
                            intentBuilder.l("android.intent.extra.CC", ccAddresses);
                            intentBuilder.h = null;
                        }
                        ArrayList bccAddresses = (ArrayList) intentBuilder.i;
                        if (bccAddresses != null) {
                            intentBuilder.l("android.intent.extra.BCC", bccAddresses);
                            intentBuilder.i = null;
                        }
                        ArrayList streams = (ArrayList) intentBuilder.j;
                        // Zero or one stream uses SEND with a single STREAM extra. Two or more use
                        // SEND_MULTIPLE with the whole list, so three streams give SEND_MULTIPLE.
                        if (streams == null || streams.size() <= 1) {
                            ((Intent) intentBuilder.e).setAction("android.intent.action.SEND");
                            if (streams != null && !streams.isEmpty()) {
                                ((Intent) intentBuilder.e)
                                        .putExtra("android.intent.extra.STREAM", (Parcelable) streams.get(0));
                                l1_2.a((Intent) intentBuilder.e, streams);
                            } else {
                                ((Intent) intentBuilder.e).removeExtra("android.intent.extra.STREAM");
                                ((Intent) intentBuilder.e).setClipData(null);
                                // Only the read-URI grant bit is cleared here, and all other flags
                                // are kept. Together with the removed extra and clip data, no
                                // stream permission is left on the intent.
                                Intent shareIntent = (Intent) intentBuilder.e;
                                shareIntent.setFlags(shareIntent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                        } else {
                            ((Intent) intentBuilder.e).setAction("android.intent.action.SEND_MULTIPLE");
                            ((Intent) intentBuilder.e).putParcelableArrayListExtra("android.intent.extra.STREAM", streams);
                            l1_2.a((Intent) intentBuilder.e, streams);
                        }
                        // startActivity returns at once, so the share is tracked even if the user
                        // then cancels the chooser.
                        activity.startActivity(
                                Intent.createChooser((Intent) intentBuilder.e, (CharSequence) intentBuilder.f));
                        fragment.mTracker.track(TrackingEvent.VIEWER_OPEN_SHARE_PROMPT);
                        fragment.mBroadcastTracker.onBroadcastSharedByViewer(fragment.getBroadcast(),
                                fragment.mProfileRepository.getCurrentUserSync());
                    }
                }
                break;
            }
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
                    // In a battle, the board opens on global battle wins and the last flag is
                    // false. Outside one, no initial board is given and the flag is true.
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
                    ConsumablesDialogFragment.showDialog(fragment.mActivity.getSupportFragmentManager(), false,
                            ConsumablesProductCategoryType.VIEWER, "viewerOverflow",
                            SnsUtils.getVideoObjectId(fragment.getBroadcast()), ConsumablesLevelProgressBarType.VIEWER,
                            "ConsumablesDialogFragment", SnsUtils.getTmgUserNetworkId(fragment.getBroadcast()),
                            R.style.Sns_Consumables_BottomSheetDialog_Theme);
                }
                break;
            }
            default: {
                listener = menuView.listener;
                if (listener != null) {
                    BroadcastViewerFragment fragment = (BroadcastViewerFragment) listener;
                    ChatInputFragment chatInputFragment = fragment.mChatInputFragment;
                    if (chatInputFragment != null) {
                        chatInputFragment.hideOverflowMenu();
                    }
                    ChallengesBottomSheetDialogFragment.show(fragment.mActivity, ChallengeGroup.VIEWER,
                            "sourceOverflowMenu", new UserInfo(null, UserInfo.Role.DEFAULT),
                            "ChallengesBottomSheetDialogFragment");
                }
                break;
            }
        }
    }
}
