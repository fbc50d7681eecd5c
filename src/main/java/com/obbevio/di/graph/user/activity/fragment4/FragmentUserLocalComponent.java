/*
 * Holds the innermost graph for one androidx fragment of a logged-in user. It is reached by
 * building ActivityUserComponent with its activity, then FragmentUserComponent with the fragment,
 * then this graph from localComponentBuilder(). It takes no inputs of its own: the fragment and
 * every other binding come from those parents, while bindings of its own scope are made at most
 * once per instance. Its inject methods fill fragments and dialogs with @Inject members, and its
 * other methods return the fragment or open feature graphs that inherit everything this graph can
 * reach.
 */
package com.obbevio.di.graph.user.activity.fragment4;

import androidx.fragment.app.Fragment;

import com.obbevio.ads.AdFragment;
import com.obbevio.browse.BrowseFiltersFragment;
import com.obbevio.browse.BrowseGridFragmentComponent;
import com.obbevio.browse.boost.join.dialog.BoostJoinComponent;
import com.obbevio.conversations.ConversationsFragment;
import com.obbevio.di.scope.FragmentUserLocalScope;
import com.obbevio.feed.NewsfeedAlertsFragment;
import com.obbevio.feed.NewsfeedFragment;
import com.obbevio.feed.NewsfeedMainFragment;
import com.obbevio.feed.NewsfeedPostCommentLikesFragment;
import com.obbevio.feed.NewsfeedPostFragment;
import com.obbevio.fragment.PhotoLikesFragment;
import com.obbevio.fragment.filter.NewsfeedFiltersFragment;
import com.obbevio.fragment.filter.SearchFiltersFragment;
import com.obbevio.fragment.tos.TosAcceptFragment;
import com.obbevio.friends.fragments.FriendsAllMessagesFragment;
import com.obbevio.friends.fragments.FriendsAllPrimaryFragment;
import com.obbevio.friends.fragments.FriendsMainFragment;
import com.obbevio.friends.fragments.FriendsNewFragment;
import com.obbevio.friends.fragments.FriendsOnlineFragment;
import com.obbevio.friends.fragments.FriendsTopFragment;
import com.obbevio.friends.request.FriendRequestsFragment;
import com.obbevio.giphy.MediaDetailFragment;
import com.obbevio.home.HomeContentFragment;
import com.obbevio.home.HomeMainFragment;
import com.obbevio.home.drawer.ShelfDrawerFragment;
import com.obbevio.home.hooks.BootstrapLifeCycle;
import com.obbevio.invites.InviteFriendMainFragment;
import com.obbevio.live.browse.StreamBrowseFragment;
import com.obbevio.live.browse.StreamBrowseMainFragment;
import com.obbevio.live.profile.primary.PrimaryPaginateStreamsFragment;
import com.obbevio.live.profile.secondary.SecondaryStreamsFragment;
import com.obbevio.luv.LuvConvertFragment;
import com.obbevio.luv.LuvGiveDialog;
import com.obbevio.luv.LuvHistoryDialog;
import com.obbevio.luv.LuvMainFragment;
import com.obbevio.luv.LuvProfileFragment;
import com.obbevio.luv.LuvRecentFeedFragment;
import com.obbevio.meetme.MeetmeMainFragment;
import com.obbevio.meetme.MeetmePhotoQualityDialog;
import com.obbevio.meetme.game.MeetmeGameComponent;
import com.obbevio.meetme.game.MeetmeGameFragment;
import com.obbevio.meetme.game.MeetmeHardblockAdDialogFragment;
import com.obbevio.meetme.likes.MeetmeLikesYouFragment;
import com.obbevio.meetme.matches.MatchesIsContactedFilterFragment;
import com.obbevio.meetme.matches.MeetMeImprovedMatchesFragment;
import com.obbevio.meetme.matches.MeetmeMatchesFragment;
import com.obbevio.messaging.MessagesMainFragment;
import com.obbevio.messaging.base.MessagesComponent;
import com.obbevio.payment.creditcard.CreditCardPaymentComponent;
import com.obbevio.payment.creditcard.cvv.CreditCardCvvHelpDialog;
import com.obbevio.payment.creditcard.form.CreditCardFormFragment;
import com.obbevio.payment.creditcard.stored.CreditCardStoredFragment;
import com.obbevio.pets.PetsMainFragment;
import com.obbevio.pets.cash.gift.PetsGiftCashFragment;
import com.obbevio.pets.exchange.PetsExchangeFragment;
import com.obbevio.pets.filters.PetsBrowseFiltersFragment;
import com.obbevio.pets.list.PetsBrowseFragment;
import com.obbevio.pets.list.PetsListFragment;
import com.obbevio.pets.lock.PetLockComponent;
import com.obbevio.pets.profile.PetSingleFragment;
import com.obbevio.pets.profile.PetsHomeFragment;
import com.obbevio.pets.profile.PetsProfileFragment;
import com.obbevio.pets.rankings.PetsMonthlyRankingsFiltersDialog;
import com.obbevio.pets.rankings.PetsOverallRankingsFiltersDialog;
import com.obbevio.pets.rankings.PetsRankingsFragment;
import com.obbevio.pets.rankings.PetsRankingsSettingsFragment;
import com.obbevio.pets.rankings.PetsWeeklyRankingsFiltersDialog;
import com.obbevio.pets.unlock.PetUnlockComponent;
import com.obbevio.photos.PhotoHeaderFragment;
import com.obbevio.profile.feed.ProfileFeedFragment;
import com.obbevio.profile.info.DisabledFeedProfileFragment;
import com.obbevio.profile.info.ProfileEditDetailsFragment;
import com.obbevio.profile.info.ProfileEditInterestsFragment;
import com.obbevio.profile.info.ProfileEditMainFragment;
import com.obbevio.profile.info.ProfileEditTextFragment;
import com.obbevio.profile.info.ProfileInfoFragment;
import com.obbevio.profile.main.ProfileMainFragment;
import com.obbevio.profile.pets.ProfilePetsFragment;
import com.obbevio.profile.photos.PhotosFragment;
import com.obbevio.profile.photos.ads.hardblock.GalleryHardblockAdDialogFragment;
import com.obbevio.profile.photos.logic.PhotoDetailComponent;
import com.obbevio.profile.profile_simple.ProfilePrimarySimpleFragment;
import com.obbevio.profile.viewers.ProfileViewersFragment;
import com.obbevio.report.ReportAbuseFragment;
import com.obbevio.report.ReportDescriptionFragment;
import com.obbevio.report.ReportSpamDialog;
import com.obbevio.settings.MeetmePetsEmailSettingsFragment;
import com.obbevio.settings.NotificationSettingsFragment;
import com.obbevio.settings.OtherEmailSettingsFragment;
import com.obbevio.settings.ProfileEmailSettingsFragment;
import com.obbevio.settings.SettingsFragment;
import com.obbevio.settings.privacy.blocked.BlockedUsersFragment;
import com.obbevio.sns.browse.SnsLiveBrowseFragment;
import com.obbevio.sns.interstitials.TmgLiveInterstitialFragment;
import com.obbevio.sns.photoUpload.SnsPhotoUploadFragment;
import com.obbevio.store.credits.CreditsProductsInject;
import com.obbevio.store.gold.EarnGoldFragment;
import com.obbevio.store.gold.GoldProductsInject;
import com.obbevio.store.gold.convert.GoldToCreditsInject;
import com.obbevio.vip.help.VipCheckStatusDialog;
import com.obbevio.vip.join.VipJoinInject;

import dagger.Subcomponent;

/**
 * The bindings of one fragment of the logged-in user that live only as long as the fragment, and the fragments it injects.
 */
@FragmentUserLocalScope
@Subcomponent
public interface FragmentUserLocalComponent {

  void inject(CreditCardFormFragment fragment);

  void inject(CreditCardStoredFragment fragment);

  void inject(ConversationsFragment fragment);

  void inject(DisabledFeedProfileFragment fragment);

  void inject(EarnGoldFragment fragment);

  void inject(FriendRequestsFragment fragment);

  void inject(FriendsAllMessagesFragment fragment);

  void inject(FriendsAllPrimaryFragment fragment);

  void inject(FriendsMainFragment fragment);

  void inject(FriendsNewFragment fragment);

  void inject(FriendsOnlineFragment fragment);

  void inject(FriendsTopFragment fragment);

  /**
   * The home fragments are injected here, while the home ad observer and two hooks are injected by
   * the parent fragment graph. Objects of the parent's scope reach both, but objects of this local
   * scope reach only what this graph injects.
   */
  void inject(HomeContentFragment instance);

  void inject(HomeMainFragment instance);

  void inject(InviteFriendMainFragment instance);

  void inject(LuvConvertFragment instance);

  void inject(LuvMainFragment instance);

  void inject(LuvProfileFragment instance);

  void inject(LuvRecentFeedFragment instance);

  void inject(MatchesIsContactedFilterFragment fragment);

  void inject(MediaDetailFragment fragment);

  void inject(MeetMeImprovedMatchesFragment fragment);

  void inject(MeetmeLikesYouFragment fragment);

  void inject(MeetmeMainFragment fragment);

  void inject(MeetmeGameFragment fragment);

  void inject(MeetmeMatchesFragment fragment);

  /**
   * Dialogs are injected the same way as fragments. The declared parameter type picks the method,
   * so a dialog passed under a supertype gets only that supertype's members.
   */
  void inject(MeetmePhotoQualityDialog dialog);

  void inject(MessagesMainFragment fragment);

  void inject(NewsfeedAlertsFragment fragment);

  void inject(NewsfeedFiltersFragment fragment);

  void inject(NewsfeedFragment fragment);

  void inject(NewsfeedMainFragment fragment);

  void inject(NewsfeedPostCommentLikesFragment newsfeedPostCommentLikesFragment);

  void inject(NewsfeedPostFragment newsfeedPostFragment);

  void inject(PetSingleFragment petSingleFragment);

  void inject(PetsBrowseFiltersFragment petsBrowseFiltersFragment);

  void inject(PetsBrowseFragment petsBrowseFragment);

  void inject(PetsExchangeFragment petsExchangeFragment);

  void inject(PetsGiftCashFragment petsGiftCashFragment);

  void inject(PetsHomeFragment fragment);

  void inject(PetsListFragment fragment);

  void inject(PetsMainFragment fragment);

  void inject(PetsProfileFragment fragment);

  void inject(PetsRankingsFragment fragment);

  void inject(PetsRankingsSettingsFragment fragment);

  void inject(PhotoHeaderFragment fragment);

  void inject(PhotoLikesFragment fragment);

  void inject(PhotosFragment fragment);

  void inject(PrimaryPaginateStreamsFragment fragment);

  void inject(ProfileEditDetailsFragment fragment);

  void inject(ProfileEditInterestsFragment fragment);

  void inject(ProfileEditMainFragment fragment);

  void inject(ProfileEditTextFragment fragment);

  void inject(ProfileFeedFragment fragment);

  void inject(ProfileInfoFragment fragment);

  void inject(ProfileMainFragment fragment);

  void inject(ProfilePetsFragment fragment);

  void inject(ProfilePrimarySimpleFragment fragment);

  void inject(ProfileViewersFragment fragment);

  void inject(ReportAbuseFragment fragment);

  void inject(ReportDescriptionFragment fragment);

  void inject(SearchFiltersFragment fragment);

  void inject(SecondaryStreamsFragment fragment);

  void inject(ShelfDrawerFragment fragment);

  void inject(SnsLiveBrowseFragment snsLiveBrowseFragment);

  void inject(SnsPhotoUploadFragment snsPhotoUploadFragment);

  void inject(StreamBrowseFragment streamBrowseFragment);

  void inject(StreamBrowseMainFragment streamBrowseMainFragment);

  void inject(TosAcceptFragment tosAcceptFragment);

  void inject(TmgLiveInterstitialFragment tmgLiveInterstitialFragment);

  void inject(GalleryHardblockAdDialogFragment galleryHardblockAdDialogFragment);

  void inject(MeetmeHardblockAdDialogFragment meetmeHardblockAdDialogFragment);

  /**
   * This and the four settings types below also have injectors in the settings local graph.
   * Through this graph, the Fragment key resolves to the androidx fragment and local-scoped
   * objects come from this instance, not from the settings graph with its framework Fragment.
   * CcpaSettingsFragment and EmailSettingsFragment have no method here.
   */
  void inject(ProfileEmailSettingsFragment profileEmailSettingsFragment);

  void inject(MeetmePetsEmailSettingsFragment fragment);

  void inject(NotificationSettingsFragment fragment);

  void inject(OtherEmailSettingsFragment fragment);

  void inject(SettingsFragment fragment);

  /**
   * For the dialogs from here to VipCheckStatusDialog, the local graph instance that calls inject
   * decides which local-scoped objects the dialog receives. A dialog injected by a different
   * instance than its host fragment's does not share that fragment's scoped objects.
   */
  void inject(CreditCardCvvHelpDialog dialog);

  void inject(LuvGiveDialog dialog);

  void inject(LuvHistoryDialog dialog);

  void inject(PetsMonthlyRankingsFiltersDialog dialog);

  void inject(PetsOverallRankingsFiltersDialog dialog);

  void inject(PetsWeeklyRankingsFiltersDialog dialog);

  void inject(ReportSpamDialog dialog);

  void inject(VipCheckStatusDialog dialog);

  /**
   * Returns the androidx Fragment bound by the parent FragmentUserComponent's builder; this graph
   * adds no binding of its own for it.
   */
  Fragment fragment();

  /**
   * Where the returned type is a subcomponent, each call builds a new child that inherits this
   * graph's bindings, including the fragment and this scope's objects. Two calls give two children
   * that do not share each other's own scoped objects.
   */
  BoostJoinComponent boostJoinComponent();

  BrowseGridFragmentComponent browseGrid();

  CreditCardPaymentComponent creditCardPaymentComponent();

  CreditsProductsInject.Component creditsProducts();

  GoldProductsInject.Component goldProducts();

  GoldToCreditsInject.Component goldToCredits();

  /**
   * Injected here rather than in the parent fragment graph, where the other home hooks are
   * injected. It can therefore use this local scope's bindings, which a parent graph cannot see.
   */
  void inject(BootstrapLifeCycle target);

  MeetmeGameComponent meetmeGameComponent();

  /**
   * Returns a builder rather than a graph, as do the photo detail and VIP join methods below. Any
   * values a child builder declares must be set before its build(), and each build() makes a new
   * child.
   */
  MessagesComponent.Builder messageComponentBuilder();

  PetLockComponent petLockComponent();

  PetUnlockComponent petUnlockComponent();

  PhotoDetailComponent.Builder photoDetailComponentBuilder();

  VipJoinInject.VipJoinComponent.Builder vipJoinComponentBuilder();

  void inject(AdFragment target);

  void inject(BlockedUsersFragment target);

  void inject(BrowseFiltersFragment target);

  /**
   * Has no setters: build() takes everything from the parent FragmentUserComponent. Each call
   * starts a new local scope, so building twice for one fragment gives two separate sets of
   * local-scoped objects.
   */
  @Subcomponent.Builder
  interface Builder {
    FragmentUserLocalComponent build();
  }
}
