/*
 * Maps an integer index to one object built from the value of the single wrapped provider. Many
 * cases wrap SharedPreferences in a preference type; others take a Context, a Set, a repository, a
 * location manager, a Fragment or Redshift. The provider is read inside the chosen case and cast
 * to the type that case expects, so pairing a provider with the wrong index only fails, with
 * ClassCastException, when get() runs. Nothing is cached here, so each get() repeats the work for
 * its case.
 */
package io.wondrous.sns.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;

import io.wondrous.sns.LiveBroadcastTooltipsHelper;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.battles.prefs.BattlesStreamerOverflowMenuItemsPreference;
import io.wondrous.sns.battles.prefs.BattlesStreamerOverflowMenuShownPreference;
import io.wondrous.sns.battles.prefs.BattlesViewerOverflowMenuShownPreference;
import io.wondrous.sns.broadcast.ViewerOverflowMenuItemsPreference;
import io.wondrous.sns.broadcast.ViewerOverflowMenuShownPreference;
import io.wondrous.sns.broadcast.contest.results.ContestResultsViewedPreference;
import io.wondrous.sns.broadcast.settingsMenu.BroadcastGiftAudioPreference;
import io.wondrous.sns.broadcast.settingsMenu.StreamerMirrorPreviewPreference;
import io.wondrous.sns.broadcast.StreamerOverflowMenuItemsPreference;
import io.wondrous.sns.broadcast.StreamerOverflowMenuShownPreference;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.VideoRepository;
import io.wondrous.sns.data.events.EventsRepository;
import io.wondrous.sns.economy.GesturesPreferenceHelper;
import io.wondrous.sns.economy.RechargeViewModel;
import io.wondrous.sns.events.TmgEventsTracker;
import io.wondrous.sns.favorites.notifications.takeover.FavoriteNotificationsTakeoverViewModel;
import io.wondrous.sns.feed2.ConnectionAlertNagPreference;
import io.wondrous.sns.feed2.datasource.usecase.DiscoverFeedDataSourceUseCase;
import io.wondrous.sns.gifts.NewGifterPreference;
import io.wondrous.sns.goals.GoalsStreamerMenuTooltipPreference;
import io.wondrous.sns.inventory.UserVipTierUseCase;
import io.wondrous.sns.levels.info.viewer.LevelsViewerLevelUpInfoViewModel;
import io.wondrous.sns.levels.progress.common.LevelProgressModule;
import io.wondrous.sns.levels.progress.streamer.LevelStreamerProgressSource;
import io.wondrous.sns.location.SnsLocationManager;
import io.wondrous.sns.streamer.effects.StreamerTouchUpSelectedPreference;
import io.wondrous.sns.tracker.CompositeSnsTracker;
import io.wondrous.sns.tracker.SnsTracker;
import io.wondrous.sns.tracking.redshift.Redshift;

import java.util.Set;

import javax.inject.Provider;

import identity.IdentityPinger;

import sns.plugins.SnsPluginRegistry;

import visibility.BroadcastGiftsViewPreference;

// Builds the feature object selected by index from the single wrapped dependency.
public final class FeatureProvider implements dagger.internal.Factory {
  /**
   * Supplies the single input for whichever case the index selects, and its value type must match
   * that case's cast.
   */
  public final Provider provider;

  /**
   * Set at construction, values 0 to 28 pick a case, and any other value, negatives included,
   * falls to the default.
   */
  public final int index;

  public FeatureProvider(Provider provider, int index) {
    this.provider = provider;
    this.index = index;
  }

  @Override
  public final Object get() {
    // Any index outside 0..28 builds a LevelStreamerProgressSource in the default branch, so an
    // out-of-range index yields that object rather than an error.
    switch (index) {
      case 0:
      return new BattlesViewerOverflowMenuShownPreference((SharedPreferences) provider.get());

      case 1:
      return new BattlesStreamerOverflowMenuItemsPreference((SharedPreferences) provider.get());

      case 2:
      return new BattlesStreamerOverflowMenuShownPreference((SharedPreferences) provider.get());

      case 3:
      return new BroadcastGiftAudioPreference((SharedPreferences) provider.get());

      case 4:
      // Unlike its neighbours, this preference is built from a Set, not from SharedPreferences.
      return new BroadcastGiftsViewPreference((Set) provider.get());

      case 5: {
      // Results from SnsAppProvidesModule pass through checkNotNullFromProvides, so a null from
      // that method becomes a NullPointerException rather than a returned null.
      ConnectionAlertNagPreference feedPreference = SnsAppProvidesModule.feedPreference((Context) provider.get());
      dagger.internal.Preconditions.checkNotNullFromProvides(feedPreference);
      return feedPreference;
      }

      case 6:
      return new ContestResultsViewedPreference((SharedPreferences) provider.get());

      case 7: {
      LiveBroadcastTooltipsHelper helper = SnsAppProvidesModule.liveBroadcastTooltipsHelper((SnsAppSpecifics) provider.get());
      dagger.internal.Preconditions.checkNotNullFromProvides(helper);
      return helper;
      }

      case 8:
      // The location is returned unchecked, unlike the cases that call Preconditions.
      return ((SnsLocationManager) provider.get()).getLastKnownLocation();

      case 9: {
      SnsPluginRegistry registry = SnsAppProvidesModule.provideSnsPluginRegistry((Context) provider.get());
      dagger.internal.Preconditions.checkNotNullFromProvides(registry);
      return registry;
      }

      case 10: {
      Set set = (Set) provider.get();
      // Each element of the set is added to the composite's mTrackers, so an empty set gives a
      // composite with no added trackers. The loop's cast assumes every element is an SnsTracker
      // and throws ClassCastException otherwise.
      CompositeSnsTracker tracker = new CompositeSnsTracker();
      for (SnsTracker item : (Set<SnsTracker>) set) {
        tracker.mTrackers.add(item);
      }
      return tracker;
      }

      case 11:
      return new StreamerMirrorPreviewPreference((SharedPreferences) provider.get());

      case 12:
      return new StreamerTouchUpSelectedPreference((SharedPreferences) provider.get());

      case 13:
      return new StreamerOverflowMenuItemsPreference((SharedPreferences) provider.get());

      case 14:
      return new StreamerOverflowMenuShownPreference((SharedPreferences) provider.get());

      case 15:
      return new ViewerOverflowMenuItemsPreference((SharedPreferences) provider.get());

      case 16:
      return new ViewerOverflowMenuShownPreference((SharedPreferences) provider.get());

      case 17: {
      // Any permission result other than 0 (PackageManager.PERMISSION_GRANTED) makes this case
      // return null. CoreServiceProvider case 3 in this document turns that null into
      // NoopLocationManager.
      Context context = (Context) provider.get();
      // The system location manager is only handed out when coarse location is granted
      return context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0
          ? (LocationManager) context.getSystemService("location") : null;
      }

      case 18:
      return new GesturesPreferenceHelper((Context) provider.get());

      case 19:
      return new RechargeViewModel((ConfigRepository) provider.get());

      case 20:
      return new TmgEventsTracker((EventsRepository) provider.get());

      case 21:
      return new FavoriteNotificationsTakeoverViewModel((ConfigRepository) provider.get());

      case 22:
      return new DiscoverFeedDataSourceUseCase((VideoRepository) provider.get());

      case 23:
      return new NewGifterPreference((SharedPreferences) provider.get());

      case 24:
      return new GoalsStreamerMenuTooltipPreference((SharedPreferences) provider.get());

      case 25:
      return new UserVipTierUseCase((InventoryRepository) provider.get());

      case 26:
      return new IdentityPinger((Redshift) provider.get());

      case 27:
      return new LevelsViewerLevelUpInfoViewModel((LevelRepository) provider.get());

      case 28: {
      // The user id is derived from the Fragment the provider returns, and a null id fails the
      // check below.
      String userId = LevelProgressModule.providesUserId((Fragment) provider.get());
      dagger.internal.Preconditions.checkNotNullFromProvides(userId);
      return userId;
      }

      default:
      // The default covers index 29 and any other value outside 0..28.
      return new LevelStreamerProgressSource((LevelRepository) provider.get());
    }
  }
}
