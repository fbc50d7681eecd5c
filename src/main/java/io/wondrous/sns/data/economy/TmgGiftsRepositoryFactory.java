/*
 * Builds a TmgGiftsRepository from seventeen providers, one for each constructor argument. create
 * and the constructor only store the providers. Each get call asks every provider for one value,
 * in constructor order, and passes them to newInstance, which calls the repository constructor.
 * Callers that already hold the values can call newInstance directly and skip the providers. Each
 * get builds a new repository; whether the dependencies are shared depends on what the providers
 * return.
 */
package io.wondrous.sns.data.economy;

import android.content.Context;

import io.wondrous.sns.api.tmg.battles.TmgBattlesApi;
import io.wondrous.sns.api.tmg.chat.TmgChatApi;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.api.tmg.gifts.TmgGiftsApi;
import io.wondrous.sns.api.tmg.live.TmgLiveApi;
import io.wondrous.sns.api.tmg.user.TmgUserApi;
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi;
import io.wondrous.sns.data.ConfigRepository;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.config.ConfigSource;
import io.wondrous.sns.data.events.EventsRepository;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.economy.SnsEconomy;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger calls get whenever this binding needs a TmgGiftsRepository. The factory's only state is
 * the providers, which are set once in the constructor and never reassigned.
 */
public final class TmgGiftsRepositoryFactory implements Factory<TmgGiftsRepository> {
  /**
   * Supplies the Android Context, the repository's first constructor argument.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TmgChatApi> chatApiProvider;

  private final Provider<TmgLiveApi> liveApiProvider;

  private final Provider<TmgGiftsApi> giftsApiProvider;

  private final Provider<TmgEconomyApi> economyApiProvider;

  private final Provider<TmgUserApi> userApiProvider;

  private final Provider<TmgBattlesApi> battlesApiProvider;

  private final Provider<TmgConverter> converterProvider;

  /**
   * Supplies the ConfigSource passed as hostAppConfig. It is a different type from the
   * ConfigRepository that configRepositoryProvider supplies, so the two cannot be swapped.
   */
  private final Provider<ConfigSource> hostAppConfigProvider;

  private final Provider<TmgVideoCallApi> videoCallApiProvider;

  private final Provider<SnsEconomy> economyProvider;

  private final Provider<TmgGiftsManager> giftsManagerProvider;

  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  private final Provider<ProductUrl> productUrlProvider;

  /**
   * Supplies the TmgGiftsSortHelper, which reads the gifts config and the user inventory to put
   * unlocked gifts ahead of the rest when the config asks for it.
   */
  private final Provider<TmgGiftsSortHelper> giftsSortHelperProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * The parameter order matches the fields and the get call; create passes its arguments straight
   * through in the same order.
   */
  public TmgGiftsRepositoryFactory(Provider<Context> contextProvider,
      Provider<TmgChatApi> chatApiProvider,
      Provider<TmgLiveApi> liveApiProvider,
      Provider<TmgGiftsApi> giftsApiProvider,
      Provider<TmgEconomyApi> economyApiProvider,
      Provider<TmgUserApi> userApiProvider,
      Provider<TmgBattlesApi> battlesApiProvider,
      Provider<TmgConverter> converterProvider,
      Provider<ConfigSource> hostAppConfigProvider,
      Provider<TmgVideoCallApi> videoCallApiProvider,
      Provider<SnsEconomy> economyProvider,
      Provider<TmgGiftsManager> giftsManagerProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<ProductUrl> productUrlProvider,
      Provider<TmgGiftsSortHelper> giftsSortHelperProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // The providers are only stored here. None is called until get, so building the factory builds
    // none of the repository's dependencies.
    this.contextProvider = contextProvider;
    this.chatApiProvider = chatApiProvider;
    this.liveApiProvider = liveApiProvider;
    this.giftsApiProvider = giftsApiProvider;
    this.economyApiProvider = economyApiProvider;
    this.userApiProvider = userApiProvider;
    this.battlesApiProvider = battlesApiProvider;
    this.converterProvider = converterProvider;
    this.hostAppConfigProvider = hostAppConfigProvider;
    this.videoCallApiProvider = videoCallApiProvider;
    this.economyProvider = economyProvider;
    this.giftsManagerProvider = giftsManagerProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
    this.productUrlProvider = productUrlProvider;
    this.giftsSortHelperProvider = giftsSortHelperProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in order from context to
   * configRepository. If one throws, the later providers are never asked and no repository is
   * built.
   */
  @Override
  public TmgGiftsRepository get() {
    return newInstance(contextProvider.get(),
        chatApiProvider.get(),
        liveApiProvider.get(),
        giftsApiProvider.get(),
        economyApiProvider.get(),
        userApiProvider.get(),
        battlesApiProvider.get(),
        converterProvider.get(),
        hostAppConfigProvider.get(),
        videoCallApiProvider.get(),
        economyProvider.get(),
        giftsManagerProvider.get(),
        inventoryRepositoryProvider.get(),
        eventsRepositoryProvider.get(),
        productUrlProvider.get(),
        giftsSortHelperProvider.get(),
        configRepositoryProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor. It returns a new factory on
   * each call rather than a cached one.
   */
  public static TmgGiftsRepositoryFactory create(Provider<Context> contextProvider,
      Provider<TmgChatApi> chatApiProvider,
      Provider<TmgLiveApi> liveApiProvider,
      Provider<TmgGiftsApi> giftsApiProvider,
      Provider<TmgEconomyApi> economyApiProvider,
      Provider<TmgUserApi> userApiProvider,
      Provider<TmgBattlesApi> battlesApiProvider,
      Provider<TmgConverter> converterProvider,
      Provider<ConfigSource> hostAppConfigProvider,
      Provider<TmgVideoCallApi> videoCallApiProvider,
      Provider<SnsEconomy> economyProvider,
      Provider<TmgGiftsManager> giftsManagerProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<EventsRepository> eventsRepositoryProvider,
      Provider<ProductUrl> productUrlProvider,
      Provider<TmgGiftsSortHelper> giftsSortHelperProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new TmgGiftsRepositoryFactory(contextProvider,
        chatApiProvider,
        liveApiProvider,
        giftsApiProvider,
        economyApiProvider,
        userApiProvider,
        battlesApiProvider,
        converterProvider,
        hostAppConfigProvider,
        videoCallApiProvider,
        economyProvider,
        giftsManagerProvider,
        inventoryRepositoryProvider,
        eventsRepositoryProvider,
        productUrlProvider,
        giftsSortHelperProvider,
        configRepositoryProvider);
  }

  /**
   * Builds the repository from ready values without going through any provider, so nothing here is
   * created or looked up lazily.
   */
  public static TmgGiftsRepository newInstance(Context context,
      TmgChatApi chatApi,
      TmgLiveApi liveApi,
      TmgGiftsApi giftsApi,
      TmgEconomyApi economyApi,
      TmgUserApi userApi,
      TmgBattlesApi battlesApi,
      TmgConverter converter,
      ConfigSource hostAppConfig,
      TmgVideoCallApi videoCallApi,
      SnsEconomy economy,
      TmgGiftsManager giftsManager,
      InventoryRepository inventoryRepository,
      EventsRepository eventsRepository,
      ProductUrl productUrl,
      TmgGiftsSortHelper giftsSortHelper,
      ConfigRepository configRepository) {
    // Every argument has its own distinct type, so passing them in the wrong order fails to
    // compile rather than quietly swapping two dependencies.
    return new TmgGiftsRepository(context,
        chatApi,
        liveApi,
        giftsApi,
        economyApi,
        userApi,
        battlesApi,
        converter,
        hostAppConfig,
        videoCallApi,
        economy,
        giftsManager,
        inventoryRepository,
        eventsRepository,
        productUrl,
        giftsSortHelper,
        configRepository);
  }
}
