/*
 * Supplies the value FragmentUserLocalModule.provideIabManager builds from a Context and an
 * IBillingService, both taken fresh from their providers on each get call.
 */
package com.obbevio.di.graph.user.activity.fragment4;

import android.content.Context;

import com.obbevio.service.interfaces.IBillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentUserLocalModule_ProvideIabManagerFactory implements Factory {
  public final Provider<Context> contextProvider;

  public final Provider<IBillingService> billingServiceProvider;

  public FragmentUserLocalModule_ProvideIabManagerFactory(Provider<Context> contextProvider,
      Provider<IBillingService> billingServiceProvider) {
    this.contextProvider = contextProvider;
    this.billingServiceProvider = billingServiceProvider;
  }

  @Override
  public Object get() {
    // Arguments go in the order the module method declares, context first, and a null return fails
    // with NullPointerException carrying this message.
    return Preconditions.checkNotNull(FragmentUserLocalModule.provideIabManager(contextProvider.get(), billingServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
