/*
 * Gets the nativeimpl PaymentsViewModel through SnsPaymentsModule.providePaymentsViewModel,
 * passing the fragment and the typed factory from its provider fields.
 */
package io.wondrous.sns.payments.di;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.wondrous.sns.di.TypedViewModelFactory;
import io.wondrous.sns.payments.nativeimpl.PaymentsViewModel;

import javax.inject.Provider;

public final class SnsPaymentsModule_ProvidesViewModelFactory implements Factory<PaymentsViewModel> {
  public Provider<Fragment> fragmentProvider;

  public Provider<TypedViewModelFactory<PaymentsViewModel>> factoryProvider;

  @Override
  public PaymentsViewModel get() {
    // checkNotNull throws NullPointerException with the given message if the module method returns
    // null, so get() never yields null.
    return Preconditions.checkNotNull(
        SnsPaymentsModule.providePaymentsViewModel(fragmentProvider.get(), factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
