/*
 * Returns one repository from the data component according to the index fixed at construction.
 * Each case calls the matching accessor and passes the result through Dagger's non-null check, so
 * a missing repository surfaces as a NullPointerException on get() rather than a null handed
 * onward. The accessor is called again on every get(), and this class keeps no repository of its
 * own. Cases 0 to 28 follow the accessors in alphabetical order by name, from announcement() to
 * search(), with settings() last.
 */
package io.wondrous.sns.di;

import io.wondrous.sns.data.AnnouncementRepository;
import io.wondrous.sns.data.BattlesRepository;
import io.wondrous.sns.data.BouncerRepository;
import io.wondrous.sns.data.BroadcastRepository;
import io.wondrous.sns.data.ChallengesRepository;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ClaimCodeRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.ContestsRepository;
import io.wondrous.sns.data.FollowRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.GoalsRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.MediaRepository;
import io.wondrous.sns.data.MetadataRepository;
import io.wondrous.sns.data.NextDateRepository;
import io.wondrous.sns.data.NextGuestRepository;
import io.wondrous.sns.data.PollsRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.PromotionRepository;
import io.wondrous.sns.data.PurchaseInfoRepository;
import io.wondrous.sns.data.PushNotificationsRepository;
import io.wondrous.sns.data.RelationsRepository;
import io.wondrous.sns.data.RewardRepository;
import io.wondrous.sns.data.ScheduledShowsRepository;
import io.wondrous.sns.data.SearchRepository;
import io.wondrous.sns.data.SettingsRepository;
import io.wondrous.sns.data.SnsProfileRepository;
import io.wondrous.sns.data.di.SnsDataComponent;
import io.wondrous.sns.data.events.EventsRepository;

import javax.inject.Provider;

// Provides the data repository selected by index; any unknown index yields the settings repository.
public final class SnsRepositoryProvider implements Provider {
  /**
   * Every case reads from this one data component.
   */
  public final SnsDataComponent component;

  /**
   * Values 0..28 map to cases; a negative or larger value selects settings() without any error.
   */
  public final int index;

  public SnsRepositoryProvider(SnsDataComponent component, int index) {
    this.component = component;
    this.index = index;
  }

  @Override
  public final Object get() {
    // Indices are positional, so inserting a repository in the middle shifts the meaning of every
    // later number for any caller constructed with one. For example, adding one before chat()
    // would make index 5 return the new repository.
    switch (index) {
      case 0: {
      AnnouncementRepository repository = component.announcement();
      // checkNotNullFromComponent throws NullPointerException when the accessor returns null, so
      // get() never returns null from any case.
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 1: {
      BattlesRepository repository = component.battles();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 2: {
      BouncerRepository repository = component.bouncer();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 3: {
      BroadcastRepository repository = component.broadcast();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 4: {
      ChallengesRepository repository = component.challenges();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 5: {
      ChatRepository repository = component.chat();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 6: {
      ClaimCodeRepository repository = component.claimCode();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 7: {
      // Index 7 yields the same config() accessor that BroadcastFragmentComponent calls directly
      // on its data component.
      ConfigRepository repository = component.config();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 8: {
      ContestsRepository repository = component.contests();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 9: {
      // Index 9 comes from events(), placed by accessor name even though EventsRepository sits in
      // the data.events package.
      EventsRepository repository = component.events();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 10: {
      FollowRepository repository = component.follow();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 11: {
      GiftsRepository repository = component.gifts();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 12: {
      GoalsRepository repository = component.goals();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 13: {
      InventoryRepository repository = component.inventory();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 14: {
      // Index 14 uses the levels() accessor for a LevelRepository.
      LevelRepository repository = component.levels();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 15: {
      MediaRepository repository = component.media();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 16: {
      MetadataRepository repository = component.metadata();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 17: {
      NextDateRepository repository = component.nextDate();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 18: {
      NextGuestRepository repository = component.nextGuest();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 19: {
      // Index 19 uses parseProfile() and returns a ProfileRepository, distinct from index 21,
      // which uses profile() for an SnsProfileRepository.
      ProfileRepository repository = component.parseProfile();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 20: {
      PollsRepository repository = component.polls();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 21: {
      // Index 21 yields the same profile() accessor that BroadcastFragmentComponent reads for its
      // profileRepository field.
      SnsProfileRepository repository = component.profile();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 22: {
      PromotionRepository repository = component.promotions();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 23: {
      PurchaseInfoRepository repository = component.purchaseInfos();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 24: {
      // Index 24 uses the accessor pushNotificationsRepository(), whose long name still sorts
      // between purchaseInfos() and relations().
      PushNotificationsRepository repository = component.pushNotificationsRepository();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 25: {
      RelationsRepository repository = component.relations();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 26: {
      RewardRepository repository = component.rewards();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 27: {
      ScheduledShowsRepository repository = component.scheduledShows();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      case 28: {
      // Index 28 is the highest explicit case, and anything above it falls to the settings
      // default.
      SearchRepository repository = component.search();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }

      default: {
      // Reached for index 29 and for every value outside 0..28, including negatives.
      SettingsRepository repository = component.settings();
      dagger.internal.Preconditions.checkNotNullFromComponent(repository);
      return repository;
      }
    }
  }
}
