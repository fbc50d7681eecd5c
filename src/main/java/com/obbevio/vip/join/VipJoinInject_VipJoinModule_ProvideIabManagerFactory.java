/*
 * Supplies an IabManager to Dagger by passing the Context and IBillingService from its providers
 * to VipJoinModule.provideVipIabManager.
 */
package com.obbevio.vip.join;

import android.content.Context;

import com.obbevio.billing.util.IabManager;
import com.obbevio.service.interfaces.IBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VipJoinInject_VipJoinModule_ProvideIabManagerFactory implements Factory<IabManager> {
  public final Provider<Context> contextProvider;

  public final Provider<IBillingService> billingServiceProvider;

  public VipJoinInject_VipJoinModule_ProvideIabManagerFactory(Provider<Context> contextProvider,
      Provider<IBillingService> billingServiceProvider) {
    this.contextProvider = contextProvider;
    this.billingServiceProvider = billingServiceProvider;
  }

  /**
   * Each call resolves both providers and invokes the module method again; no manager is kept
   * between calls.
   */
  @Override
  public IabManager get() {
    IabManager manager = VipJoinInject.VipJoinModule.provideVipIabManager(contextProvider.get(), billingServiceProvider.get());
    // A null result fails here with NullPointerException carrying the message below.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }
}
