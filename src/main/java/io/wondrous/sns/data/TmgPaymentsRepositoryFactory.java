/*
 * Builds TmgPaymentsRepository instances for dependency injection from nine providers, one per
 * constructor argument. get() pulls a value from each provider and passes them to newInstance.
 * create() wraps the providers, and newInstance is the single place that calls the repository
 * constructor. Each get() yields a new repository with its own catalog cache and its own
 * authorize-status subject, so statuses from authorizeOrder on one instance never reach
 * authorizeOrderStatus subscribers of another.
 */
package io.wondrous.sns.data;

import io.wondrous.sns.api.tmg.economy.model.TmgProductImageSize;
import io.wondrous.sns.api.tmg.payments.TmgPaymentsApi;
import io.wondrous.sns.data.economy.TmgPaymentProductsCacheInvalidation;
import io.wondrous.sns.data.payment.NtpTimeHolder;
import io.wondrous.sns.data.payment.TmgPaymentSaleUpdates;
import io.wondrous.sns.data.tmg.converter.TmgConverter;
import io.wondrous.sns.economy.SnsEconomy;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Implements dagger's Factory, so get() is the single way the injector obtains a repository from
 * this class.
 */
public final class TmgPaymentsRepositoryFactory implements Factory<TmgPaymentsRepository> {
  /**
   * Every provider is stored as given and is not read until get() is called.
   */
  private final Provider<TmgPaymentsApi> paymentsApiProvider;

  private final Provider<SnsEconomy> economyProvider;

  private final Provider<TmgConverter> converterProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<TmgProductImageSize> productImageSizeProvider;

  /**
   * The repository subscribes to the invalidation source this provides only while one of its
   * resource catalogs is subscribed.
   */
  private final Provider<TmgPaymentProductsCacheInvalidation> cacheInvalidationProvider;

  /**
   * Supplies the clock the repository uses to age cached catalogs.
   */
  private final Provider<NtpTimeHolder> ntpTimeHolderProvider;

  private final Provider<TmgPaymentSaleUpdates> paymentSaleUpdatesProvider;

  /**
   * The repository asks this dependency for an inventory reload after each purchase change.
   */
  private final Provider<InventoryRepository> inventoryRepositoryProvider;

  /**
   * Only stores the providers. No dependency is created until get() runs.
   */
  public TmgPaymentsRepositoryFactory(Provider<TmgPaymentsApi> paymentsApiProvider,
      Provider<SnsEconomy> economyProvider, Provider<TmgConverter> converterProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<TmgProductImageSize> productImageSizeProvider,
      Provider<TmgPaymentProductsCacheInvalidation> cacheInvalidationProvider,
      Provider<NtpTimeHolder> ntpTimeHolderProvider,
      Provider<TmgPaymentSaleUpdates> paymentSaleUpdatesProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    this.paymentsApiProvider = paymentsApiProvider;
    this.economyProvider = economyProvider;
    this.converterProvider = converterProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.productImageSizeProvider = productImageSizeProvider;
    this.cacheInvalidationProvider = cacheInvalidationProvider;
    this.ntpTimeHolderProvider = ntpTimeHolderProvider;
    this.paymentSaleUpdatesProvider = paymentSaleUpdatesProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
  }

  /**
   * Asks every provider for a value on each call, in constructor order, and passes them on.
   */
  @Override
  public TmgPaymentsRepository get() {
    // Arguments follow the repository constructor's parameter order.
    return newInstance(paymentsApiProvider.get(), economyProvider.get(), converterProvider.get(),
        configRepositoryProvider.get(), productImageSizeProvider.get(), cacheInvalidationProvider.get(),
        ntpTimeHolderProvider.get(), paymentSaleUpdatesProvider.get(), inventoryRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, so callers can build the factory
   * without calling new.
   */
  public static TmgPaymentsRepositoryFactory create(Provider<TmgPaymentsApi> paymentsApiProvider,
      Provider<SnsEconomy> economyProvider, Provider<TmgConverter> converterProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<TmgProductImageSize> productImageSizeProvider,
      Provider<TmgPaymentProductsCacheInvalidation> cacheInvalidationProvider,
      Provider<NtpTimeHolder> ntpTimeHolderProvider,
      Provider<TmgPaymentSaleUpdates> paymentSaleUpdatesProvider,
      Provider<InventoryRepository> inventoryRepositoryProvider) {
    return new TmgPaymentsRepositoryFactory(paymentsApiProvider, economyProvider, converterProvider,
        configRepositoryProvider, productImageSizeProvider, cacheInvalidationProvider, ntpTimeHolderProvider,
        paymentSaleUpdatesProvider, inventoryRepositoryProvider);
  }

  /**
   * Builds a repository from ready-made dependencies, without providers; get() goes through here.
   */
  public static TmgPaymentsRepository newInstance(TmgPaymentsApi paymentsApi, SnsEconomy economy,
      TmgConverter converter, ConfigRepository configRepository, TmgProductImageSize productImageSize,
      TmgPaymentProductsCacheInvalidation cacheInvalidation, NtpTimeHolder ntpTimeHolder,
      TmgPaymentSaleUpdates paymentSaleUpdates, InventoryRepository inventoryRepository) {
    // The arguments must stay in the constructor's order to match the repository's parameters.
    return new TmgPaymentsRepository(paymentsApi, economy, converter, configRepository, productImageSize,
        cacheInvalidation, ntpTimeHolder, paymentSaleUpdates, inventoryRepository);
  }
}
