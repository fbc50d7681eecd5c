/*
 * Declares a Dagger subcomponent that lives alongside one Fragment. A parent graph creates it
 * through the nested Builder, which binds the Fragment instance. Callers then ask it for the child
 * component of each fragment-level feature, such as broadcast, leaderboard, levels, payments or
 * video calls. Those children can resolve the bound Fragment together with the bindings this
 * subcomponent inherits from its parent graph.
 */
package io.wondrous.sns.di;

import androidx.fragment.app.Fragment;

import com.selvetor.safety.SafetyPledgeComponent;

import io.wondrous.sns.bouncers.BouncersComponent;
import io.wondrous.sns.broadcast.Broadcast;
import io.wondrous.sns.broadcast.contest.BroadcastContestPreview;
import io.wondrous.sns.broadcast.end.viewer.BroadcastEndViewer;
import io.wondrous.sns.broadcast.end.viewer.dialog.BroadcastEndViewerAllViewers;
import io.wondrous.sns.broadcast.guest.menu.GuestMenu;
import io.wondrous.sns.claimcode.di.ClaimCode;
import io.wondrous.sns.economy.diamonddialog.DiamondDialog;
import io.wondrous.sns.inbox.di.InboxComponent;
import io.wondrous.sns.leaderboard.fragment.Leaderboard;
import io.wondrous.sns.leaderboard.main.LeaderboardMain;
import io.wondrous.sns.levels.grantxp.ViewerGrantedXp;
import io.wondrous.sns.levels.info.LevelsInfo;
import io.wondrous.sns.levels.info.viewer.ViewerLevelUpInfo;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgress;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgress;
import io.wondrous.sns.livebonus.LiveBonus;
import io.wondrous.sns.marquee.LiveMarqueeComponent;
import io.wondrous.sns.mysterywheel.MysteryWheelSpin;
import io.wondrous.sns.overlays.viewer.ViewerLevelUpService;
import io.wondrous.sns.payments.SnsRechargeAccount;
import io.wondrous.sns.payments.nativeimpl.SnsPayment;
import io.wondrous.sns.rewards.di.RewardMenuComponent;
import io.wondrous.sns.streamerprofile.StreamerProfile;
import io.wondrous.sns.ui.ChatMessagesComponent;
import io.wondrous.sns.ui.livetab.LiveTab;
import io.wondrous.sns.videocalling.SnsVideoCall;
import io.wondrous.sns.videocalling.incoming.IncomingVideoCall;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent
public interface SnsFragmentComponent {
    Fragment fragment();

    /**
     * Each method from here to the Builder exposes one feature's child component. Dagger
     * implements them so the child can resolve the Fragment and the bindings reachable from this
     * subcomponent and its parents.
     */
    Broadcast.Component broadcastComponent();
    BroadcastContestPreview.Component broadcastContestPreviewComponent();
    BroadcastEndViewer.Component broadcastEndViewerComponent();
    BroadcastEndViewerAllViewers.Component broadcastEndViewerAllViewersComponent();
    GuestMenu.Component guestMenuComponent();
    InboxComponent inboxComponent();
    LeaderboardMain.Component leaderboardMainComponent();
    LevelsInfo.Component levelsInfoComponent();
    LevelViewerProgress.Component levelViewerProgressComponent();
    LevelStreamerProgress.Component levelStreamerProgressComponent();
    LiveBonus.Component liveBonusComponent();
    LiveTab.Component liveTabComponent();
    ViewerGrantedXp.Component viewerGrantedXpComponent();
    ViewerLevelUpInfo.Component viewerLevelUpInfoComponent();
    Leaderboard.Component leaderboardComponent();
    MysteryWheelSpin.Component mysteryWheelSpinComponent();
    SnsRechargeAccount.Component rechargeComponent();
    SnsPayment.Component paymentComponent();
    SnsVideoCall.Component videoCallComponent();
    RewardMenuComponent rewardMenuComponent();
    StreamerProfile.Component streamerProfileComponent();
    LiveMarqueeComponent marqueeComponent();
    IncomingVideoCall.Component incomingVideoCallComponent();
    ClaimCode.Component claimCodeComponent();
    DiamondDialog.Component diamondDialogComponent();
    ViewerLevelUpService.Component viewerLevelUp();
    SafetyPledgeComponent safetyPledgeComponent();
    io.wondrous.sns.streamer.effects.StreamerEffectsBottomSheetComponent streamerEffectsComponent();
    ChatMessagesComponent chatMessagesComponent();
    BouncersComponent bouncersComponent();

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        Builder fragment(Fragment fragment);

        SnsFragmentComponent build();
    }

    @dagger.Module
    abstract class FragmentModule {
    }
}
