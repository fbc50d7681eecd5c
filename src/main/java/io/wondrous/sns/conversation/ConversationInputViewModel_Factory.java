/*
 * Dagger factory that builds ConversationInputViewModel from seven providers, one per constructor
 * parameter, all stored at construction and read only in get(). Each get() call asks every
 * provider for a value and constructs a new view model from the results.
 */
package io.wondrous.sns.conversation;

import com.selvetor.sns.features.SnsFeatures;

import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.GiftsRepository;
import io.wondrous.sns.videocalling.VideoCallChatCalloutPreference;
import io.wondrous.sns.videocalling.VideoChatTooltipPreference;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ConversationInputViewModel_Factory implements Factory<ConversationInputViewModel> {
  public final Provider<GiftsRepository> giftsRepositoryProvider;

  public final Provider<SnsAppSpecifics> appSpecificsProvider;

  public final Provider<ConfigRepository> configRepositoryProvider;

  public final Provider<SnsFeatures> featuresProvider;

  public final Provider<VideoChatTooltipPreference> tooltipPreferenceProvider;

  public final Provider<VideoCallChatCalloutPreference> calloutPreferenceProvider;

  public final Provider<ChatGiftsIconAnimatePreference> iconAnimatePreferenceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public ConversationInputViewModel_Factory(
      Provider<GiftsRepository> giftsRepositoryProvider, Provider<SnsAppSpecifics> appSpecificsProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<SnsFeatures> featuresProvider, Provider<VideoChatTooltipPreference> tooltipPreferenceProvider, Provider<VideoCallChatCalloutPreference> calloutPreferenceProvider, Provider<ChatGiftsIconAnimatePreference> iconAnimatePreferenceProvider) {
    this.giftsRepositoryProvider = giftsRepositoryProvider;
    this.appSpecificsProvider = appSpecificsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.featuresProvider = featuresProvider;
    this.tooltipPreferenceProvider = tooltipPreferenceProvider;
    this.calloutPreferenceProvider = calloutPreferenceProvider;
    this.iconAnimatePreferenceProvider = iconAnimatePreferenceProvider;
  }

  @Override
  public ConversationInputViewModel get() {
    // Arguments are passed in the constructor's declared order. The providers are queried on every
    // call, so whether dependencies are shared between view models depends on what they return.
    return new ConversationInputViewModel(giftsRepositoryProvider.get(), appSpecificsProvider.get(), configRepositoryProvider.get(), featuresProvider.get(), tooltipPreferenceProvider.get(), calloutPreferenceProvider.get(), iconAnimatePreferenceProvider.get());
  }
}
