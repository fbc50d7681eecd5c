/*
 * Injects dependencies into an Android fragment instance, with the target class chosen by a fixed
 * integer code. The constructor stores a fragment and the code, and inject later casts both that
 * stored fragment and the passed instance to the class the code names. Most cases hand both to
 * that class's static injectMembers. Cases 9 and 18 instead read the stored fragment's DI
 * component and its app module and set each dependency on the instance themselves, and case 17
 * builds a marquee component that performs the injection.
 */
package com.selvetor.safety;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Preconditions;
import io.wondrous.sns.ImageLoader;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.blockedusers.BlockedUsersMainFragment;
import io.wondrous.sns.blockedusers.bybouncer.BlockedUsersByBouncerFragment;
import io.wondrous.sns.broadcast.contest.results.ContestResultDialog;
import io.wondrous.sns.broadcast.contest.results.ContestResultsFragment;
import io.wondrous.sns.broadcast.guest.menu.GuestMenuBottomSheetFragment;
import io.wondrous.sns.broadcast.guest.navigation.GuestNavigationFragment;
import io.wondrous.sns.broadcast.guest.request.GuestRequestsFragment;
import io.wondrous.sns.broadcast.guest.request.MultiGuestAddGuestFragment;
import io.wondrous.sns.broadcast.unsupported.UnsupportedBroadcastFragment;
import io.wondrous.sns.broadcast.unsupported.UnsupportedBroadcastFragmentInjector;
import io.wondrous.sns.challenges.realtime.toast.completed.ChallengeCompletedToastFragment;
import io.wondrous.sns.challenges.realtime.toast.progress.ChallengesProgressChangedToastFragment;
import io.wondrous.sns.di.Injector;
import io.wondrous.sns.di.SnsAppModule;
import io.wondrous.sns.di.SnsDiComponent;
import io.wondrous.sns.di.SnsFragmentComponentImpl;
import io.wondrous.sns.economy.diamonddialog.DiamondDialogFragment;
import io.wondrous.sns.feed2.discover.DiscoverCategoryFragment;
import io.wondrous.sns.fragment.SnsFragment;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgressFragment;
import io.wondrous.sns.levels.progress.viewer.LevelViewerProgressFragment;
import io.wondrous.sns.liveonboarding.streamer.StreamerFirstGiftDialog;
import io.wondrous.sns.marquee.MarqueeContentFragment;
import io.wondrous.sns.marquee.MarqueeContentFragmentInjector;
import io.wondrous.sns.marquee.MarqueeFragment;
import io.wondrous.sns.marquee.MarqueeFragmentComponentImpl;
import io.wondrous.sns.nextdate.dateshistory.DatesFragment;
import io.wondrous.sns.nextguest.navigation.NextGuestNavigationFragment;
import io.wondrous.sns.nextguest.settings.NextGuestSettingsFragment;
import io.wondrous.sns.payments.google.GooglePaymentSelectorFragment;
import io.wondrous.sns.profile.modular.modules.aboutme.SnsProfileAboutMeFragment;
import io.wondrous.sns.profile.modular.modules.criminalcheck.SnsProfileCriminalCheckFragment;
import io.wondrous.sns.profile.modular.modules.fixed.SnsProfileFixedFragment;
import io.wondrous.sns.profile.modular.modules.info.SnsProfileBasicInfoFragment;
import io.wondrous.sns.profile.modular.modules.interests.SnsProfileInterestsFragment;
import io.wondrous.sns.profile.modular.modules.photoall.SnsProfilePhotoViewMoreFragment;
import io.wondrous.sns.profile.modular.modules.privacy.SnsProfileFlaggedPrivateFragment;

import io.wondrous.sns.service.BroadcastJoinViewModel;
import io.wondrous.sns.util.navigation.AndroidNavigationController;
import io.wondrous.sns.util.navigation.NavigationController;

/**
 * Member injector that dispatches on {@code type} to the injection routine of the matching fragment.
 */
public final class SafetyFragmentInjector implements Injector {
  /**
   * Selects the branch in inject. Values 0 to 28 pick a named fragment class, and any other value
   * falls to the default branch.
   */
  public final int type;
  /**
   * Source of the component graph in the inline cases, and the first argument to injectMembers
   * elsewhere. It must be an instance of the class the code selects, or the cast in inject throws.
   */
  public final Fragment fragment;

  /**
   * Nothing is validated here. A wrong fragment or code only surfaces as a ClassCastException or
   * NullPointerException when inject runs.
   */
  public SafetyFragmentInjector(Fragment fragment, int type) {
    this.type = type;
    this.fragment = fragment;
  }

  /**
   * Both the stored fragment and the instance are cast to the selected class, so either one being
   * the wrong type throws ClassCastException before any field is set.
   */
  @Override
  public final void inject(Object instance) {
    switch (type) {
      case 0:
        {
          // All the single-call cases follow this pattern: one static injectMembers call receives
          // the stored fragment and the instance, both cast to the same class.
          SafetyPledgeFragment.injectMembers(((SafetyPledgeFragment) fragment), ((SafetyPledgeFragment) instance));
        };
        break;
      case 1:
        {
          BlockedUsersMainFragment.injectMembers(((BlockedUsersMainFragment) fragment), ((BlockedUsersMainFragment) instance));
        };
        break;
      case 2:
        {
          BlockedUsersByBouncerFragment.injectMembers(((BlockedUsersByBouncerFragment) fragment), ((BlockedUsersByBouncerFragment) instance));
        };
        break;
      case 3:
        {
          ContestResultDialog.injectMembers(((ContestResultDialog) fragment), ((ContestResultDialog) instance));
        };
        break;
      case 4:
        {
          ContestResultsFragment.injectMembers(((ContestResultsFragment) fragment), ((ContestResultsFragment) instance));
        };
        break;
      case 5:
        {
          GuestMenuBottomSheetFragment.injectMembers(((GuestMenuBottomSheetFragment) fragment), ((GuestMenuBottomSheetFragment) instance));
        };
        break;
      case 6:
        {
          GuestNavigationFragment.injectMembers(((GuestNavigationFragment) fragment), ((GuestNavigationFragment) instance));
        };
        break;
      case 7:
        {
          GuestRequestsFragment.injectMembers(((GuestRequestsFragment) fragment), ((GuestRequestsFragment) instance));
        };
        break;
      case 8:
        {
          MultiGuestAddGuestFragment.injectMembers(((MultiGuestAddGuestFragment) fragment), ((MultiGuestAddGuestFragment) instance));
        };
        break;
      case 9:
        {
          // The cast to UnsupportedBroadcastFragment checks the stored fragment's class. The value
          // is then held as SnsFragment because that type supplies snsComponent().
          SnsFragment host = ((UnsupportedBroadcastFragment) (fragment));
          UnsupportedBroadcastFragment target = ((UnsupportedBroadcastFragment) instance);
          int requestCode = UnsupportedBroadcastFragment.REQUEST_CODE;
          // The component and its app module are cast to their concrete types so their fields can
          // be read directly. A component of any other type throws ClassCastException here, before
          // anything is injected.
          SnsDiComponent component = ((SnsDiComponent) (host.snsComponent()));
          SnsAppModule appModule = ((SnsAppModule) (component.appModule));
          SnsAppSpecifics appSpecifics = appModule.appSpecifics;
          // appSpecifics is checked before any injection, so if it is null the target is left
          // untouched.
          Preconditions.checkNotNull(appSpecifics);
          UnsupportedBroadcastFragmentInjector.injectAppSpecifics(target, appSpecifics);
          // The navigation and view-model factories come from providers at each inject call, and
          // this class does not cache them.
          UnsupportedBroadcastFragmentInjector.injectNavFactory(target, ((NavigationController.Factory) (component.navFactoryProvider.get())));
          UnsupportedBroadcastFragmentInjector.injectViewModelFactory(target, ((ViewModelProvider.Factory) (component.viewModelFactoryProvider.get())));
          ImageLoader imageLoader = appModule.imageLoader;
          // The image loader is checked only after three fields are already set. A null loader
          // therefore throws NullPointerException and leaves the target partly injected.
          Preconditions.checkNotNull(imageLoader);
          UnsupportedBroadcastFragmentInjector.injectImageLoader(target, imageLoader);
        };
        break;
      case 10:
        {
          ChallengeCompletedToastFragment.injectMembers(((ChallengeCompletedToastFragment) fragment), ((ChallengeCompletedToastFragment) instance));
        };
        break;
      case 11:
        {
          ChallengesProgressChangedToastFragment.injectMembers(((ChallengesProgressChangedToastFragment) fragment), ((ChallengesProgressChangedToastFragment) instance));
        };
        break;
      case 12:
        {
          DiamondDialogFragment.injectMembers(((DiamondDialogFragment) fragment), ((DiamondDialogFragment) instance));
        };
        break;
      case 13:
        {
          DiscoverCategoryFragment.injectMembers(((DiscoverCategoryFragment) fragment), ((DiscoverCategoryFragment) instance));
        };
        break;
      case 14:
        {
          LevelStreamerProgressFragment.injectMembers(((LevelStreamerProgressFragment) fragment), ((LevelStreamerProgressFragment) instance));
        };
        break;
      case 15:
        {
          LevelViewerProgressFragment.injectMembers(((LevelViewerProgressFragment) fragment), ((LevelViewerProgressFragment) instance));
        };
        break;
      case 16:
        {
          StreamerFirstGiftDialog.injectMembers(((StreamerFirstGiftDialog) fragment), ((StreamerFirstGiftDialog) instance));
        };
        break;
      case 17:
        {
          // The stored fragment must be a MarqueeFragment. It is widened to SnsFragment only to
          // reach fragmentComponent().
          SnsFragment marquee = ((MarqueeFragment) (fragment));
          MarqueeFragment target = ((MarqueeFragment) (instance));
          String sizeArgKey = MarqueeFragment.sizeArgKey;
          // Unlike cases 9 and 18, this one reads from the host's fragment component rather than
          // its sns component. A new marquee component is built on every call, and it performs
          // the injection of the target.
          SnsFragmentComponentImpl fragmentComponent = ((SnsFragmentComponentImpl) (marquee.fragmentComponent()));
          // The new component is given the fragment component's sns component, cast to
          // SnsDiComponent, and its fragmentComponentImpl. It is used for this one injection and
          // not kept.
          new MarqueeFragmentComponentImpl(((SnsDiComponent) (fragmentComponent.snsComponent)), fragmentComponent.fragmentComponentImpl).inject(target);
        };
        break;
      case 18:
        {
          SnsFragment host = ((MarqueeContentFragment) (fragment));
          MarqueeContentFragment target = ((MarqueeContentFragment) instance);
          String typeArgKey = MarqueeContentFragment.typeArgKey;
          // This case reads the same sns component and app module as case 9, but it sets the
          // fields in a different order.
          SnsDiComponent component = ((SnsDiComponent) (host.snsComponent()));
          SnsAppModule appModule = ((SnsAppModule) (component.appModule));
          ImageLoader imageLoader = appModule.imageLoader;
          // The image loader is checked first, so a null loader throws before anything is set on
          // the target.
          Preconditions.checkNotNull(imageLoader);
          MarqueeContentFragmentInjector.injectImageLoader(target, imageLoader);
          MarqueeContentFragmentInjector.injectViewModelFactory(target, ((ViewModelProvider.Factory) (component.viewModelFactoryProvider.get())));
          SnsAppSpecifics appSpecifics = appModule.appSpecifics;
          // A null appSpecifics throws here, after the image loader and view-model factory are
          // already injected, which leaves the target partly set up.
          Preconditions.checkNotNull(appSpecifics);
          MarqueeContentFragmentInjector.injectAppSpecifics(target, appSpecifics);
          MarqueeContentFragmentInjector.injectNavFactory(target, ((NavigationController.Factory) (component.navFactoryProvider.get())));
          // The live broadcast navigator comes from a component method rather than a provider
          // field, and inject does not null-check it.
          MarqueeContentFragmentInjector.injectLiveBroadcastNavigator(target, component.getLiveBroadcastNavigator());
        };
        break;
      case 19:
        {
          DatesFragment.injectMembers(((DatesFragment) fragment), ((DatesFragment) instance));
        };
        break;
      case 20:
        {
          NextGuestNavigationFragment.injectMembers(((NextGuestNavigationFragment) fragment), ((NextGuestNavigationFragment) instance));
        };
        break;
      case 21:
        {
          NextGuestSettingsFragment.injectMembers(((NextGuestSettingsFragment) fragment), ((NextGuestSettingsFragment) instance));
        };
        break;
      case 22:
        {
          GooglePaymentSelectorFragment.injectMembers(((GooglePaymentSelectorFragment) fragment), ((GooglePaymentSelectorFragment) instance));
        };
        break;
      case 23:
        {
          SnsProfileAboutMeFragment.injectMembers(((SnsProfileAboutMeFragment) fragment), ((SnsProfileAboutMeFragment) instance));
        };
        break;
      case 24:
        {
          SnsProfileCriminalCheckFragment.injectMembers(((SnsProfileCriminalCheckFragment) fragment), ((SnsProfileCriminalCheckFragment) instance));
        };
        break;
      case 25:
        {
          SnsProfileFixedFragment.injectMembers(((SnsProfileFixedFragment) fragment), ((SnsProfileFixedFragment) instance));
        };
        break;
      case 26:
        {
          SnsProfileBasicInfoFragment.injectMembers(((SnsProfileBasicInfoFragment) fragment), ((SnsProfileBasicInfoFragment) instance));
        };
        break;
      case 27:
        {
          SnsProfileInterestsFragment.injectMembers(((SnsProfileInterestsFragment) fragment), ((SnsProfileInterestsFragment) instance));
        };
        break;
      case 28:
        {
          SnsProfilePhotoViewMoreFragment.injectMembers(((SnsProfilePhotoViewMoreFragment) fragment), ((SnsProfilePhotoViewMoreFragment) instance));
        };
        break;
      // Every code outside 0 to 28 lands here, so an unknown code is treated as
      // SnsProfileFlaggedPrivateFragment and throws ClassCastException unless both objects really
      // are of that class.
      default:
        {
          SnsProfileFlaggedPrivateFragment.injectMembers(((SnsProfileFlaggedPrivateFragment) fragment), ((SnsProfileFlaggedPrivateFragment) instance));
        };
        break;
    }
  }
}
