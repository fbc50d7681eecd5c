/*
 * Supplies an InterstitialRegistrationHoldout by calling
 * UserAdsModule.provideInterstitialRegistrationHoldout with an ExperimentsManager and a
 * UserValidationTimestampPref. Both inputs are fetched from their providers on every get(),
 * experiments first. The result type fills the registration argument of
 * UserAdsModule_ProvideInterstitialHoldoutFactory.
 */
package com.obbevio.di.graph.user.module;

import com.obbevio.ads.holdout.InterstitialRegistrationHoldout;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.preferences.user.UserValidationTimestampPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAdsModule_ProvideInterstitialRegistrationHoldoutFactory
    implements Factory<InterstitialRegistrationHoldout>
{
  public final Provider<ExperimentsManager> experimentsManagerProvider;

  /**
   * Provides the validation timestamp preference that becomes the second argument of the provides
   * method.
   */
  public final Provider<UserValidationTimestampPref> validationTimestampPrefProvider;

  public UserAdsModule_ProvideInterstitialRegistrationHoldoutFactory(
      Provider<ExperimentsManager> experimentsManagerProvider,
      Provider<UserValidationTimestampPref> validationTimestampPrefProvider) {
    this.experimentsManagerProvider = experimentsManagerProvider;
    this.validationTimestampPrefProvider = validationTimestampPrefProvider;
  }

  @Override
  public InterstitialRegistrationHoldout get() {
    // A null holdout becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        UserAdsModule.provideInterstitialRegistrationHoldout(
            experimentsManagerProvider.get(), validationTimestampPrefProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
