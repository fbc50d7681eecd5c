/*
 * Builds ChatViewModel instances for Dagger from nine providers: the app specifics; the chat,
 * profile, gifts, config, leaderboards and level repositories; the features; and the clock. The
 * providers are stored at construction and resolved only inside get(), which passes one value from
 * each, in the constructor's parameter order, to a new ChatViewModel.
 */
package io.wondrous.sns.chat;

import com.meetme.util.time.SnsClock;
import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ChatRepository;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.data.LevelRepository;
import io.wondrous.sns.data.ProfileRepository;
import io.wondrous.sns.data.SnsLeaderboardsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each field keeps one dependency's provider for the lifetime of this factory.
 */
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  public final Provider<SnsAppSpecifics> snsAppSpecificsProvider;

  public final Provider<ChatRepository> chatRepositoryProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<GiftsRepository> giftsRepositoryProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<SnsLeaderboardsRepository> leaderboardsRepositoryProvider;

  public final Provider<LevelRepository> levelRepositoryProvider;

  public final Provider<SnsFeatures> snsFeaturesProvider;

  public final Provider<SnsClock> snsClockProvider;

  /**
   * The parameter order matches ChatViewModel's constructor and get() keeps it; the providers are
   * stored here, not called.
   */
  public ChatViewModel_Factory(
      Provider<SnsAppSpecifics> snsAppSpecificsProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GiftsRepository> giftsRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<SnsLeaderboardsRepository> leaderboardsRepositoryProvider,
      Provider<LevelRepository> levelRepositoryProvider,
      Provider<SnsFeatures> snsFeaturesProvider,
      Provider<SnsClock> snsClockProvider) {
    this.snsAppSpecificsProvider = snsAppSpecificsProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.giftsRepositoryProvider = giftsRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.leaderboardsRepositoryProvider = leaderboardsRepositoryProvider;
    this.levelRepositoryProvider = levelRepositoryProvider;
    this.snsFeaturesProvider = snsFeaturesProvider;
    this.snsClockProvider = snsClockProvider;
  }

  @Override
  public ChatViewModel get() {
    // Each call creates a separate view model. Because the ChatViewModel constructor subscribes to
    // live, levels and battles config right away, every call starts its own config subscriptions.
    return new ChatViewModel(
        snsAppSpecificsProvider.get(),
        chatRepositoryProvider.get(),
        profileRepositoryProvider.get(),
        giftsRepositoryProvider.get(),
        configRepositoryProvider.get(),
        leaderboardsRepositoryProvider.get(),
        levelRepositoryProvider.get(),
        snsFeaturesProvider.get(),
        snsClockProvider.get());
  }
}
