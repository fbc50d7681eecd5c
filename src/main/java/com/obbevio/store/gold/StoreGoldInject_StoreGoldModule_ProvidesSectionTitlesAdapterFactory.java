/*
 * Dagger factory for the gold store's tab adapter. Each get builds arguments for two tabs: the
 * gold product list, with any feature card taken from the store state, and the earn-gold screen.
 * Both bundles go to a new StoreTabAdapter together with the activity's support fragment manager.
 */
package com.obbevio.store.gold;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.store.StoreActivityState;
import com.obbevio.store.StoreTabAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreGoldInject_StoreGoldModule_ProvidesSectionTitlesAdapterFactory implements Factory<StoreTabAdapter> {
  public final Provider<FragmentActivity> activityProvider;

  public final Provider<StoreActivityState> stateProvider;

  public StoreGoldInject_StoreGoldModule_ProvidesSectionTitlesAdapterFactory(
      Provider<FragmentActivity> activityProvider,
      Provider<StoreActivityState> stateProvider) {
    this.activityProvider = activityProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public StoreTabAdapter get() {
    FragmentActivity activity = activityProvider.get();
    // The feature arguments come from the current state, so an entry point such as boost or super
    // like shows its card on the gold tab.
    Bundle goldArgs = GoldProductsFeatureFragment.createFeatureState(stateProvider.get());
    Bundle earnGoldArgs = EarnGoldFragment.createState();
    StoreTabAdapter adapter = new StoreTabAdapter(activity, activity.getSupportFragmentManager(), goldArgs, earnGoldArgs);
    Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }
}
