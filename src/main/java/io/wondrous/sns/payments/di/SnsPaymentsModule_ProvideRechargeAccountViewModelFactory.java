/*
 * Gets a RechargeAccountViewModel by calling SnsPaymentsModule.provideRechargeAccountViewModel
 * with a fragment and a typed factory taken from the two provider fields on each get().
 */
package io.wondrous.sns.payments.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.di.TypedViewModelFactory;
import io.wondrous.sns.payments.RechargeAccountViewModel;

import javax.inject.Provider;

public final class SnsPaymentsModule_ProvideRechargeAccountViewModelFactory implements Factory<RechargeAccountViewModel> {
  public Provider<Fragment> fragmentProvider;

  public Provider<TypedViewModelFactory<RechargeAccountViewModel>> factoryProvider;

  @Override
  public RechargeAccountViewModel get() {
    // A null result is turned into a NullPointerException carrying the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        SnsPaymentsModule.provideRechargeAccountViewModel(
            fragmentProvider.get(), factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
