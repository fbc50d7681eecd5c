/*
 * Routes one two-argument call to one of many static combiner methods, chosen by a fixed integer
 * code. The code and a Kotlin function are stored at construction, and every apply call forwards
 * that function, unchanged, with both arguments to the branch the code selects. The value returned
 * is whatever the selected combiner returns. The adapter holds no other state and never calls the
 * function itself, so any calls to it happen inside the chosen combiner.
 */
package com.selvetor.safety;

import com.lantabex.ads.internal.tools.override.OverrideNimbusUnitIdsPreferences;
import com.lantabex.ads.mediator.nimbus.internal.NimbusInitMaybe;
import com.lantabex.ads.mopub.bidding.ReactiveBidderCollector;
import com.lantabex.ads.privacy.TmgPrivacyStatuteAwareness;

import functions.BinaryFunction;

import io.wondrous.sns.announcements.contest.ContestAnnouncementViewModel;
import io.wondrous.sns.announcements.show.ShowAnnouncementViewModel;
import io.wondrous.sns.bouncers.BouncersViewModel;
import io.wondrous.sns.broadcast.contest.BroadcastContestPreviewViewModel;
import io.wondrous.sns.broadcast.settingsMenu.StreamerSettingsMenuUseCase;
import io.wondrous.sns.challenges.realtime.toast.completed.ChallengeCompletedToastViewModel;
import io.wondrous.sns.consumables.ConsumablesViewModel;
import io.wondrous.sns.consumables.usespotlight.ConsumablesUseSpotlightViewModel;
import io.wondrous.sns.currency.CurrencyInfoViewModel;
import io.wondrous.sns.data.search.LiveFiltersSource;
import io.wondrous.sns.leaderboard.fragment.LeaderboardPresenter;
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardBattleSource;
import io.wondrous.sns.leaderboard.fragment.source.LeaderboardGlobalSource;
import io.wondrous.sns.leaderboard.main.LeaderboardMainViewModel;
import io.wondrous.sns.levels.grantxp.ViewerGrantedXpViewModel;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a Kotlin {@link Function2} to a {@link BinaryFunction}, dispatching on {@code type} to the matching combiner.
 */
public final class IndexedFunctionAdapter implements BinaryFunction {
  /**
   * Branch selector for apply. It is final, so one instance always routes to the same combiner.
   * Values 0 to 28 pick a named case, and any other value, negative ones included, falls through
   * to the default branch.
   */
  public final int type;
  /**
   * Passed unchanged as the first argument to every combiner.
   */
  public final Function2 function;

  /**
   * The parameter order is function then code, the reverse of the field order. Neither value is
   * checked, so a null function is stored and only reaches a combiner when apply runs.
   */
  public IndexedFunctionAdapter(Function2 function, int type) {
    this.type = type;
    this.function = function;
  }

  /**
   * No argument is checked here. Apart from the three casting branches, both arguments reach the
   * combiner as plain objects.
   */
  @Override
  public final Object apply(Object arg1, Object arg2) {
    switch (type) {
      case 0:
        {
          return SafetyPledgeInterstitial.combineLatest(function, arg1, arg2);
        }
      case 1:
        {
          // arg1 must be a Set (or null) or the cast throws ClassCastException before the combiner
          // runs; arg2 is passed without a cast.
          return SafetyPledgeViewModel.combinePledges(function, ((Set) arg1), arg2);
        }
      case 2:
        {
          return SafetyPledgeViewModel.combineStates(function, arg1, arg2);
        }
      case 3:
        {
          return SafetyPledgeViewModel.combineSelections(function, arg1, arg2);
        }
      case 4:
        {
          return OverrideNimbusUnitIdsPreferences.combineLatest(function, arg1, arg2);
        }
      case 5:
        {
          return NimbusInitMaybe.combineLatest(function, arg1, arg2);
        }
      case 6:
        {
          // This branch and case 15 cast arg1 to List, so a non-list first argument throws
          // ClassCastException here rather than inside the combiner.
          return ReactiveBidderCollector.combineBids(function, ((List) arg1), arg2);
        }
      case 7:
        {
          return TmgPrivacyStatuteAwareness.combineLatest(function, arg1, arg2);
        }
      case 8:
        {
          return ContestAnnouncementViewModel.combineLatest(function, arg1, arg2);
        }
      case 9:
        {
          return ShowAnnouncementViewModel.combineAnnouncement(function, arg1, arg2);
        }
      case 10:
        {
          return ShowAnnouncementViewModel.combineVisibility(function, arg1, arg2);
        }
      case 11:
        {
          return ShowAnnouncementViewModel.combineUser(function, arg1, arg2);
        }
      case 12:
        {
          return ShowAnnouncementViewModel.combineRemoval(function, arg1, arg2);
        }
      case 13:
        {
          return BouncersViewModel.combineLatest(function, arg1, arg2);
        }
      case 14:
        {
          return BroadcastContestPreviewViewModel.combineHost(function, arg1, arg2);
        }
      case 15:
        {
          return BroadcastContestPreviewViewModel.combineTopFans(function, ((List) arg1), arg2);
        }
      case 16:
        {
          return StreamerSettingsMenuUseCase.combineLatest(function, arg1, arg2);
        }
      case 17:
        {
          return ChallengeCompletedToastViewModel.combineLatest(function, arg1, arg2);
        }
      case 18:
        {
          return ConsumablesViewModel.combineToggles(function, arg1, arg2);
        }
      case 19:
        {
          return ConsumablesViewModel.combineFeatureFlags(function, arg1, arg2);
        }
      case 20:
        {
          return ConsumablesUseSpotlightViewModel.combineSpend(function, arg1, arg2);
        }
      case 21:
        {
          return ConsumablesUseSpotlightViewModel.combineInventory(function, arg1, arg2);
        }
      case 22:
        {
          return CurrencyInfoViewModel.combineLatest(function, arg1, arg2);
        }
      case 23:
        {
          return LiveFiltersSource.combineLatest(function, arg1, arg2);
        }
      case 24:
        {
          return LeaderboardPresenter.combineLatest(function, arg1, arg2);
        }
      case 25:
        {
          return LeaderboardBattleSource.combineLatest(function, arg1, arg2);
        }
      case 26:
        {
          return LeaderboardGlobalSource.combineLatest(function, arg1, arg2);
        }
      case 27:
        {
          return LeaderboardMainViewModel.combineScreens(function, arg1, arg2);
        }
      case 28:
        {
          return LeaderboardMainViewModel.combineNames(function, arg1, arg2);
        }
      default:
        {
          // Every code outside 0 to 28 lands here, so a mistyped code routes silently to this
          // combiner instead of failing.
          return ViewerGrantedXpViewModel.combineLatest(function, arg1, arg2);
        }
    }
  }
}
