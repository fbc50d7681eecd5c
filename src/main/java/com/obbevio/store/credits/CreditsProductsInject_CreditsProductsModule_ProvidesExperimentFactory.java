/*
 * Provides the credits experiment as an IntegerExperiment by returning the static constant
 * Experiments.CREDITS_NUE_MIN.
 */
package com.obbevio.store.credits;

import com.obbevio.experiments.Experiments;
import com.obbevio.experiments.IntegerExperiment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for a {@code @Provides} method in a module.
 */
public final class CreditsProductsInject_CreditsProductsModule_ProvidesExperimentFactory implements Factory<IntegerExperiment> {
  @Override
  public IntegerExperiment get() {
    // The same constant object is returned on every call; nothing is created here.
    IntegerExperiment experiment = Experiments.CREDITS_NUE_MIN;
    // Throws NullPointerException with this message if the constant is null, because the binding
    // is declared non-null.
    Preconditions.checkNotNull(experiment, "Cannot return null from a non-@Nullable @Provides method");
    return experiment;
  }

  /**
   * Holds the one stateless factory instance, created when the holder class is first loaded.
   */
  public static final class InstanceHolder {
    public static final CreditsProductsInject_CreditsProductsModule_ProvidesExperimentFactory INSTANCE = new CreditsProductsInject_CreditsProductsModule_ProvidesExperimentFactory();
  }
}
