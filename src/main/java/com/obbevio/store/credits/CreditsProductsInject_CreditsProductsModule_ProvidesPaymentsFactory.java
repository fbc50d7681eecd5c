/*
 * Provides CreditsPaymentUseCase for the credits products screen by constructing it with no
 * dependencies.
 */
package com.obbevio.store.credits;

import com.obbevio.store.gold.usecase.CreditsPaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for a {@code @Provides} method in a module.
 */
public final class CreditsProductsInject_CreditsProductsModule_ProvidesPaymentsFactory implements Factory<CreditsPaymentUseCase> {
  @Override
  public CreditsPaymentUseCase get() {
    // A new use case is created on every get() call; sharing would need a scope on the binding.
    CreditsPaymentUseCase paymentUseCase = new CreditsPaymentUseCase();
    // Cannot fail for a freshly constructed object; it keeps the non-null contract of the binding.
    Preconditions.checkNotNull(paymentUseCase, "Cannot return null from a non-@Nullable @Provides method");
    return paymentUseCase;
  }

  /**
   * Holds one reusable factory instance, since the factory has no state.
   */
  public static final class InstanceHolder {
    public static final CreditsProductsInject_CreditsProductsModule_ProvidesPaymentsFactory INSTANCE = new CreditsProductsInject_CreditsProductsModule_ProvidesPaymentsFactory();
  }
}
