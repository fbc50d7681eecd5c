/*
 * Child graph for a single activity under a signed-in account. It combines ActivityUserLocalModule
 * and CasprModule with everything inherited from its parent, caches objects marked
 * ActivityUserLocalScope for its own lifetime, and fills the injected fields of the listed
 * activities. Its builder takes no arguments, so the Activity it exposes must come from one of
 * those modules or an ancestor graph. It also opens further child graphs for photo details and the
 * credits and gold stores, and those children see all of these bindings.
 */
package com.obbevio.di.graph.user.activity;

import android.app.Activity;

import com.obbevio.activity.CancelAccountActivity;
import com.obbevio.activity.EditCaptionActivity;
import com.obbevio.activity.ExternalFragmentActivity;
import com.obbevio.activity.FiltersActivity;
import com.obbevio.activity.ReportAbuseActivity;
import com.obbevio.activity.WritePostActivity;
import com.obbevio.activity.auth.AccountVerificationActivity;
import com.obbevio.browse.BrowseActivity;
import com.obbevio.conversations.ConversationsActivity;
import com.obbevio.di.graph.CasprModule;
import com.obbevio.di.scope.ActivityUserLocalScope;
import com.obbevio.feed.NewsfeedActivity;
import com.obbevio.feed.NewsfeedAlertsActivity;
import com.obbevio.feed.NewsfeedPostActivity;
import com.obbevio.giphy.MediaDetailActivity;
import com.obbevio.invites.InviteFriendActivity;
import com.obbevio.live.promo.PromoBannerDetailActivity;
import com.obbevio.luv.LuvActivity;
import com.obbevio.meetme.matches.ImprovedMatchesActivity;
import com.obbevio.messaging.MessagesActivity;
import com.obbevio.payment.creditcard.CreditCardPaymentActivity;
import com.obbevio.pets.PetsActivity;
import com.obbevio.pets.cash.gift.PetsGiftCashActivity;
import com.obbevio.pets.feed.PetsNewsfeedActivity;
import com.obbevio.pets.list.PetsListActivity;
import com.obbevio.pets.profile.PetsProfileActivity;
import com.obbevio.pets.rankings.PetsRankingsSettingsActivity;
import com.obbevio.photos.PhotoCropActivity;
import com.obbevio.photos.PhotoGridActivity;
import com.obbevio.profile.ProfileActivity;
import com.obbevio.profile.info.ProfileEditActivity;
import com.obbevio.profile.photos.logic.PhotoDetailComponent;
import com.obbevio.registration.ProfilePhotoUploadActivity;
import com.obbevio.settings.ChangePasswordActivity;
import com.obbevio.settings.TaggedSettingsActivity;
import com.obbevio.settings.privacy.blocked.BlockedUsersActivity;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.bouncer.SnsBouncerTaggedActivity;
import com.obbevio.sns.contentguidelines.SnsContentGuidelinesTaggedActivity;
import com.obbevio.sns.followers.SnsFavoritesActivity;
import com.obbevio.sns.followers.SnsLiveFeedFavoritesTaggedActivity;
import com.obbevio.sns.leaderboard.SnsLeaderboardTaggedActivity;
import com.obbevio.sns.levels.LevelViewerProgressTaggedActivity;
import com.obbevio.sns.levels.LevelsInfoTaggedActivity;
import com.obbevio.sns.rewards.CashRewardsActivity;
import com.obbevio.sns.streamHistory.SnsStreamHistoryTaggedActivity;
import com.obbevio.store.credits.StoreCreditsInject;
import com.obbevio.store.gold.StoreGoldInject;
import com.obbevio.store.gold.convert.GoldToCreditsActivity;
import com.obbevio.videocalling.VideoCallActivity;
import com.obbevio.vip.cancel.VipCancelActivity;
import com.obbevio.vip.join.VipJoinActivity;

import dagger.Subcomponent;

/**
 * Objects provided with this scope are created once per component instance, so two activities with
 * separate components never share them.
 */
@ActivityUserLocalScope
@Subcomponent(modules = { ActivityUserLocalModule.class, CasprModule.class, })
public interface ActivityUserLocalComponent {

  // Nothing is passed in here, so any value the modules need at build time must already be bound
  // by the parent.
  @Subcomponent.Builder
  interface Builder {
    ActivityUserLocalComponent build();
  }

  // Exposes the Activity binding, the same type ActivityUserLocalModule.providesCasprAdapter
  // consumes together with an Executor.
  Activity activity();

  // Each inject overload matches one concrete activity class and Dagger picks the overload by
  // static type, so a new activity needs its own overload here or its Inject fields stay unset.
  void inject(CancelAccountActivity cancelAccountActivity);

  void inject(EditCaptionActivity editCaptionActivity);

  void inject(ExternalFragmentActivity externalFragmentActivity);

  void inject(FiltersActivity filtersActivity);

  void inject(ReportAbuseActivity reportAbuseActivity);

  void inject(WritePostActivity writePostActivity);

  void inject(AccountVerificationActivity accountVerificationActivity);

  void inject(BrowseActivity browseActivity);

  void inject(ConversationsActivity conversationsActivity);

  void inject(NewsfeedActivity newsfeedActivity);

  void inject(NewsfeedAlertsActivity newsfeedAlertsActivity);

  void inject(NewsfeedPostActivity newsfeedPostActivity);

  void inject(MediaDetailActivity mediaDetailActivity);

  void inject(InviteFriendActivity inviteFriendActivity);

  void inject(PromoBannerDetailActivity promoBannerDetailActivity);

  void inject(LuvActivity luvActivity);

  void inject(ImprovedMatchesActivity improvedMatchesActivity);

  void inject(MessagesActivity messagesActivity);

  void inject(CreditCardPaymentActivity creditCardPaymentActivity);

  void inject(PetsActivity petsActivity);

  void inject(PetsGiftCashActivity petsGiftCashActivity);

  void inject(PetsNewsfeedActivity petsNewsfeedActivity);

  void inject(PetsListActivity petsListActivity);

  void inject(PetsProfileActivity petsProfileActivity);

  void inject(PetsRankingsSettingsActivity petsRankingsSettingsActivity);

  void inject(PhotoCropActivity photoCropActivity);

  void inject(PhotoGridActivity photoGridActivity);

  void inject(ProfileActivity profileActivity);

  void inject(ProfileEditActivity profileEditActivity);

  void inject(ProfilePhotoUploadActivity profilePhotoUploadActivity);

  void inject(ChangePasswordActivity changePasswordActivity);

  void inject(TaggedSettingsActivity taggedSettingsActivity);

  void inject(BlockedUsersActivity blockedUsersActivity);

  void inject(SnsBroadcastActivity snsBroadcastActivity);

  void inject(SnsBouncerTaggedActivity snsBouncerTaggedActivity);

  void inject(SnsContentGuidelinesTaggedActivity snsContentGuidelinesTaggedActivity);

  void inject(SnsFavoritesActivity snsFavoritesActivity);

  void inject(SnsLiveFeedFavoritesTaggedActivity snsLiveFeedFavoritesTaggedActivity);

  void inject(SnsLeaderboardTaggedActivity snsLeaderboardTaggedActivity);


  void inject(LevelViewerProgressTaggedActivity levelViewerProgressTaggedActivity);

  void inject(LevelsInfoTaggedActivity levelsInfoTaggedActivity);

  void inject(CashRewardsActivity cashRewardsActivity);

  void inject(SnsStreamHistoryTaggedActivity snsStreamHistoryTaggedActivity);

  void inject(GoldToCreditsActivity goldToCreditsActivity);

  void inject(VideoCallActivity videoCallActivity);

  void inject(VipCancelActivity vipCancelActivity);

  void inject(VipJoinActivity vipJoinActivity);

  // Returns a builder for the photo detail child graph; each build makes a fresh child that still
  // reads this component's scoped objects.
  PhotoDetailComponent.Builder photoDetailComponentBuilder();

  // Returns the credits store child graph directly, with no builder, so that child cannot take
  // extra instances of its own.
  StoreCreditsInject.Component storeCreditsComponent();

  // Same as storeCreditsComponent but for the gold store; each call creates a new child instance.
  StoreGoldInject.Component storeGoldComponent();
}
