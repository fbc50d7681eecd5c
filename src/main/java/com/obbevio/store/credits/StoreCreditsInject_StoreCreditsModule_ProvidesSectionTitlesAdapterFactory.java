/*
 * Provides the store's StoreTabAdapter for the credits store. It is built with the injected
 * FragmentActivity, that activity's support FragmentManager, and the Bundle returned by
 * CreditsProductsFragment.createState().
 */
package com.obbevio.store.credits;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.store.StoreTabAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for a {@code @Provides} method in a module.
 */
public final class StoreCreditsInject_StoreCreditsModule_ProvidesSectionTitlesAdapterFactory implements Factory<StoreTabAdapter> {
  public final Provider<FragmentActivity> activityProvider;

  public StoreCreditsInject_StoreCreditsModule_ProvidesSectionTitlesAdapterFactory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StoreTabAdapter get() {
    FragmentActivity activity = activityProvider.get();
    // The bundle handed to the adapter comes from CreditsProductsFragment.createState(), so its
    // contents are defined there.
    Bundle bundle = CreditsProductsFragment.createState();
    // The activity's support fragment manager is used, so pages the adapter creates belong to the
    // activity rather than to a fragment. The last constructor argument is passed as null.
    StoreTabAdapter adapter = new StoreTabAdapter(activity, activity.getSupportFragmentManager(), bundle, null);
    Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
