/*
 * Sets the view-model factory field of an SnsActivity. injectMembers reads a
 * ViewModelProvider.Factory from the provider field and assigns it through the static helper,
 * which callers can also use directly with a value of their own.
 */
package io.wondrous.sns.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnsActivity_MembersInjector implements MembersInjector<SnsActivity> {
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  @Override
  public void injectMembers(SnsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects the {@code viewModelFactory} declared on bases of {@link SnsActivity}.
   */
  public static void injectViewModelFactory(
      SnsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.mViewModelFactory = viewModelFactory;
  }
}
