/*
 * Creates a TmgGiftsRepository by resolving thirteen injected providers, covering the context,
 * inventory, several TMG APIs, image size, converter, legacy host config, host economy, gifts
 * manager and sort helper, and passing them straight to its constructor.
 */
package io.wondrous.sns.data.economy;

import android.content.Context;

import io.wondrous.sns.api.tmg.battles.TmgBattlesApi;
import io.wondrous.sns.api.tmg.chat.TmgChatApi;
import io.wondrous.sns.api.tmg.economy.TmgEconomyApi;
import io.wondrous.sns.api.tmg.economy.model.TmgGiftImageSize;
import io.wondrous.sns.api.tmg.live.TmgLiveApi;
import io.wondrous.sns.api.tmg.videocall.TmgVideoCallApi;
import io.wondrous.sns.data.InventoryRepository;
import io.wondrous.sns.data.config.LegacyHostAppConfig;
import io.wondrous.sns.data.tmg.converter.TmgConverter;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Every field is a provider kept unresolved until get, so building this factory creates none of
 * the repository's dependencies.
 */
public final class TmgGiftsRepository_Factory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<InventoryRepository> inventoryRepositoryProvider;

  public final Provider<TmgChatApi> chatApiProvider;

  public final Provider<TmgLiveApi> liveApiProvider;

  public final Provider<TmgEconomyApi> economyApiProvider;

  public final Provider<TmgGiftImageSize> giftImageSizeProvider;

  public final Provider<TmgBattlesApi> battlesApiProvider;

  public final Provider<TmgConverter> converterProvider;

  public final Provider<LegacyHostAppConfig> legacyHostAppConfigProvider;

  public final Provider<TmgVideoCallApi> videoCallApiProvider;

  public final Provider<SnsHostEconomy> hostEconomyProvider;

  /**
   * These are the types that TmgGiftsManager_Factory and TmgGiftsSortHelper_Factory construct; a
   * provider backed by those factories would hand out a new instance on each get.
   */
  public final Provider<TmgGiftsManager> giftsManagerProvider;

  public final Provider<TmgGiftsSortHelper> giftsSortHelperProvider;

  /**
   * Only stores the thirteen providers; nothing is fetched or checked, so a null provider surfaces
   * only when get dereferences it.
   */
  public TmgGiftsRepository_Factory(Provider<Context> contextProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider,
      Provider<TmgChatApi> chatApiProvider, Provider<TmgLiveApi> liveApiProvider,
      Provider<TmgEconomyApi> economyApiProvider, Provider<TmgGiftImageSize> giftImageSizeProvider,
      Provider<TmgBattlesApi> battlesApiProvider, Provider<TmgConverter> converterProvider,
      Provider<LegacyHostAppConfig> legacyHostAppConfigProvider,
      Provider<TmgVideoCallApi> videoCallApiProvider, Provider<SnsHostEconomy> hostEconomyProvider,
      Provider<TmgGiftsManager> giftsManagerProvider,
      Provider<TmgGiftsSortHelper> giftsSortHelperProvider) {
    this.contextProvider = contextProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.chatApiProvider = chatApiProvider;
    this.liveApiProvider = liveApiProvider;
    this.economyApiProvider = economyApiProvider;
    this.giftImageSizeProvider = giftImageSizeProvider;
    this.battlesApiProvider = battlesApiProvider;
    this.converterProvider = converterProvider;
    this.legacyHostAppConfigProvider = legacyHostAppConfigProvider;
    this.videoCallApiProvider = videoCallApiProvider;
    this.hostEconomyProvider = hostEconomyProvider;
    this.giftsManagerProvider = giftsManagerProvider;
    this.giftsSortHelperProvider = giftsSortHelperProvider;
  }

  @Override
  public Object get() {
    // Providers are called left to right in constructor parameter order, so each get resolves all
    // thirteen dependencies before the repository exists, and any provider that throws aborts
    // construction; the result of new is never null, hence no null check.
    return new TmgGiftsRepository(contextProvider.get(), inventoryRepositoryProvider.get(), chatApiProvider.get(), liveApiProvider.get(), economyApiProvider.get(), giftImageSizeProvider.get(), battlesApiProvider.get(), converterProvider.get(), legacyHostAppConfigProvider.get(), videoCallApiProvider.get(), hostEconomyProvider.get(), giftsManagerProvider.get(), giftsSortHelperProvider.get());
  }
}
