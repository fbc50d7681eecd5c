/*
 * Declares a singleton-scoped Dagger component for the live features. It is built from the
 * Application, an optional feature set and four other components whose exposed bindings it can
 * draw on, plus the providers in SnsLiveModule. Its accessors hand out child subcomponents or
 * their builders, so activity, fragment and broadcast graphs inherit its singletons, and they also
 * hand out a few top-level objects such as the preview manager, app initializer and interstitials.
 * The many inject methods fill the @Inject members of fragments, dialogs, views and other objects
 * the platform or app code creates itself. @Singleton ties the singleton-scoped bindings of
 * SnsLiveModule to one instance per built component.
 */
package io.wondrous.sns.di;

import android.app.Application;

import androidx.annotation.Nullable;

import com.selvetor.interstitials.TmgInterstitials;
import com.selvetor.sns.features.SnsFeatures;
import com.selvetor.virality.SnapchatSharingFabFragment;
import com.selvetor.virality.SnapchatSharingOverlayFragment;

import io.wondrous.sns.LiveFiltersActivity;
import io.wondrous.sns.LiveNotificationReceiver;
import io.wondrous.sns.LivePreviewManager;
import io.wondrous.sns.StartLiveBroadcastForUserActivity;
import io.wondrous.sns.battles.challenges.BattlesChallengesFragment;
import io.wondrous.sns.battles.loading.BattlesLoadingFragment;
import io.wondrous.sns.battles.pending.BattlesPendingDialog;
import io.wondrous.sns.battles.skip.BattlesSkipDialog;
import io.wondrous.sns.battles.start.BattlesStartDialog;
import io.wondrous.sns.battles.tags.BattlesTagDialog;
import io.wondrous.sns.blockedusers.di.BlockedUsersComponent;
import io.wondrous.sns.bonus.di.StreamerBonusComponent;
import io.wondrous.sns.bouncers.BouncersFragment;
import io.wondrous.sns.broadcast.di.StreamServiceComponent;
import io.wondrous.sns.broadcast.end.streamer.BroadcastEndStreamerFragment;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.broadcast.start.BroadcastStartFragment;
import io.wondrous.sns.broadcast.unsupported.BroadcastUnsupportedFragment;
import io.wondrous.sns.challenges.ChallengesStartDialog;
import io.wondrous.sns.chat.store.RechargeBottomSheet;
import io.wondrous.sns.chat.ui.views.AnimatingGiftMessagesView;
import io.wondrous.sns.contentguidelines.ContentGuidelinesFragment;
import io.wondrous.sns.conversation.ConversationInputFragment;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.economy.AbsPurchasableMenuDialogFragment;
import io.wondrous.sns.economy.GesturesDialogFragment;
import io.wondrous.sns.economy.UnlockablesDialogFragment;
import io.wondrous.sns.feed2.di.LiveFeedComponent;
import io.wondrous.sns.follower_blast.FollowerBlastDialogFragment;
import io.wondrous.sns.followers.AbsFollowersFragment;
import io.wondrous.sns.followers.FollowingFragment;
import io.wondrous.sns.levels.info.StreamerLevelsInfoDialog;
import io.wondrous.sns.levels.view.LevelProfileBadgeView;
import io.wondrous.sns.livetools.LiveToolsComponent;
import io.wondrous.sns.marquee.NearbyMarqueeFragment;
import io.wondrous.sns.media.MediaSelectorFragment;
import io.wondrous.sns.miniprofile.LegacyMiniProfileDialogFragment;
import io.wondrous.sns.miniprofile.MiniProfileDialogFragment;
import io.wondrous.sns.mysterywheel.MysteryWheelDropRateDialog;
import io.wondrous.sns.nextdate.di.NextDateComponent;
import io.wondrous.sns.payments.google.GooglePaymentScreen;
import io.wondrous.sns.polls.start.PollsStartDialog;
import io.wondrous.sns.rewards.SnsRewardsView;
import io.wondrous.sns.streamhistory.di.StreamHistoryComponent;
import io.wondrous.sns.ui.BattlesView;
import io.wondrous.sns.ui.BroadcastFansFragment;
import io.wondrous.sns.ui.FansFragment;
import io.wondrous.sns.ui.FansTabFragment;
import io.wondrous.sns.ui.PhotoPickerFragment;
import io.wondrous.sns.ui.fragments.BotwCongratsDialogFragment;
import io.wondrous.sns.ui.fragments.ContentWarningDialogFragment;
import io.wondrous.sns.ui.views.ViewerOverflowMenuView;
import io.wondrous.sns.ui.views.lottie.AnimationsDisplayManager;
import io.wondrous.sns.upcoming_shows.UpcomingShowsFragment;
import io.wondrous.sns.upcoming_shows.di.UpcomingShowsComponent;
import io.wondrous.sns.util.permissions.RequestPermissionsFragment;
import io.wondrous.sns.verification.badge.SolicitVerificationFragment;
import io.wondrous.sns.verification.badge.VerificationBadgeExplanationDialogFragment;
import io.wondrous.sns.verification.badge.VerificationBadgeIntroDialogFragment;
import io.wondrous.sns.verification.liveness.LivenessFlowFragment;
import io.wondrous.sns.verification.terms.VerificationTermsFragment;
import io.wondrous.sns.vipbadges.VipNotificationDialogFragment;
import io.wondrous.sns.vipsettings.VipSettingsDialogFragment;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

/**
 * Dependencies are component interfaces, not modules. Only the bindings they expose through
 * provision methods are visible in this graph, and the Builder must receive each one before build.
 */
@Component(
        modules = SnsLiveModule.class,
        dependencies = {
                SnsCoreComponent.class,
                SnsDataComponent.class,
                StreamServiceComponent.class,
                VerificationComponent.class
        })
@Singleton
public interface SnsLiveComponent {
    // Builder-returning accessors let a caller bind a per-instance value before building the
    // child, such as the Fragment that SnsFragmentComponent's builder requires.
    SnsActivityComponent.Builder activityComponentBuilder();
    SnsFragmentComponent.Builder fragmentComponentBuilder();
    // Accessors without a builder return a subcomponent that needs no bound instance, and Dagger
    // creates a fresh one on each call.
    LiveFeedComponent feedComponent();
    SnsFiltersComponent filtersComponent();
    SnsLiveBroadcastComponent.Builder liveBroadcastComponentBuilder();
    LiveToolsComponent toolsComponent();
    // Provision method that returns the LivePreviewManager from this graph, so code outside
    // injection can fetch it directly.
    LivePreviewManager livePreviewManager();
    NextDateComponent nextDateComponent();
    StreamerBonusComponent streamerBonusComponent();
    BlockedUsersComponent blockedUsersComponent();
    StreamHistoryComponent streamHistoryComponent();
    UpcomingShowsComponent upcomingShowsComponent();
    // Returns the app initializer from this graph for callers that are not injected themselves.
    SnsAppInitializer initializer();
    TmgInterstitials interstitials();

    // Members-injection methods fill the @Inject fields and methods of an object that already
    // exists. Dagger works from the declared parameter type, so a subclass instance passed to one
    // of these gets only the members of the declared class injected.
    void inject(SnapchatSharingFabFragment fragment);
    void inject(SnapchatSharingOverlayFragment fragment);
    void inject(LiveFiltersActivity activity);
    void inject(LiveNotificationReceiver receiver);
    void inject(StartLiveBroadcastForUserActivity activity);
    void inject(BattlesChallengesFragment fragment);
    void inject(BattlesLoadingFragment fragment);
    void inject(BattlesPendingDialog dialog);
    void inject(BattlesSkipDialog dialog);
    void inject(BattlesStartDialog dialog);
    void inject(BattlesTagDialog dialog);
    void inject(BouncersFragment fragment);
    void inject(BroadcastEndStreamerFragment fragment);
    void inject(GuestRequestsFragment fragment);
    void inject(BroadcastStartFragment fragment);
    void inject(BroadcastUnsupportedFragment fragment);
    void inject(ChallengesStartDialog dialog);
    void inject(RechargeBottomSheet dialog);
    void inject(AnimatingGiftMessagesView view);
    void inject(ContentGuidelinesFragment fragment);
    void inject(ConversationInputFragment fragment);
    // Takes the nested Dependencies object rather than a dialog. Only that holder's members are
    // filled, not those of any dialog that holds it.
    void inject(AbsPurchasableMenuDialogFragment.Dependencies dependencies);
    void inject(GesturesDialogFragment fragment);
    void inject(UnlockablesDialogFragment fragment);
    void inject(FollowerBlastDialogFragment fragment);
    // Declared on the abstract base type. A concrete subclass passed here gets only the base
    // class's members. FollowingFragment has its own overload below, and Java picks it when the
    // argument's static type is FollowingFragment.
    void inject(AbsFollowersFragment fragment);
    void inject(FollowingFragment fragment);
    void inject(StreamerLevelsInfoDialog dialog);
    void inject(LevelProfileBadgeView badge);
    void inject(NearbyMarqueeFragment fragment);
    void inject(MediaSelectorFragment fragment);
    void inject(LegacyMiniProfileDialogFragment fragment);
    void inject(MiniProfileDialogFragment fragment);
    void inject(MysteryWheelDropRateDialog fragment);
    void inject(GooglePaymentScreen fragment);
    void inject(PollsStartDialog fragment);
    void inject(SnsRewardsView fragment);
    void inject(BattlesView view);
    void inject(BroadcastFansFragment fragment);
    void inject(FansFragment fragment);
    void inject(FansTabFragment fragment);
    void inject(PhotoPickerFragment fragment);
    // Injects the dialog's companion object, which is separate from the dialog instance injected
    // by the next overload.
    void inject(BotwCongratsDialogFragment.Companion companion);
    void inject(BotwCongratsDialogFragment dialog);
    void inject(ContentWarningDialogFragment dialog);
    void inject(ViewerOverflowMenuView view);
    void inject(AnimationsDisplayManager manager);
    void inject(UpcomingShowsFragment fragment);
    void inject(RequestPermissionsFragment fragment);
    void inject(SolicitVerificationFragment fragment);
    void inject(VerificationBadgeExplanationDialogFragment dialog);
    void inject(VerificationBadgeIntroDialogFragment dialog);
    void inject(LivenessFlowFragment fragment);
    void inject(VerificationTermsFragment fragment);
    void inject(VipNotificationDialogFragment dialog);
    void inject(VipSettingsDialogFragment dialog);

    // Dagger builder for this component. appContext and all four dependency components are
    // required, and features alone may be left null.
    @Component.Builder
    interface Builder {
        @BindsInstance Builder appContext(Application application);
        /**
         * May be null. SnsLiveModule.provideSnsFeatures turns null into SnsFeatures.defaults(), so
         * consumers of the unqualified SnsFeatures never see null.
         */
        @BindsInstance Builder features(@Nullable @Named("sns-features") SnsFeatures features);
        Builder snsCoreComponent(SnsCoreComponent component);
        Builder dataComponent(SnsDataComponent component);
        Builder streamServiceComponent(StreamServiceComponent component);
        Builder verificationComponent(VerificationComponent component);

        /**
         * Creates the component, or fails with IllegalStateException when a required instance or
         * dependency component was never set.
         */
        SnsLiveComponent build();
    }
}
