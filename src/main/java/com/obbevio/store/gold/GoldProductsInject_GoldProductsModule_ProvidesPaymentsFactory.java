/*
 * Dagger factory for GoldPaymentUseCase. Each get builds a new instance, and since the factory
 * needs no providers, one shared factory is kept in InstanceHolder.
 */
package com.obbevio.store.gold;

import com.obbevio.store.credits.usecase.GoldPaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoldProductsInject_GoldProductsModule_ProvidesPaymentsFactory implements Factory<GoldPaymentUseCase> {
  @Override
  public GoldPaymentUseCase get() {
    GoldPaymentUseCase paymentUseCase = new GoldPaymentUseCase();
    // Dagger's standard non-null guard for @Provides results; a constructor call never yields
    // null, so it does not throw here.
    Preconditions.checkNotNull(paymentUseCase, "Cannot return null from a non-@Nullable @Provides method");
    return paymentUseCase;
  }

  /**
   * Holder idiom: INSTANCE is created when this nested class is first loaded.
   */
  public static final class InstanceHolder {
    public static final GoldProductsInject_GoldProductsModule_ProvidesPaymentsFactory INSTANCE = new GoldProductsInject_GoldProductsModule_ProvidesPaymentsFactory();
  }
}
