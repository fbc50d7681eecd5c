/*
 * Dagger factory that rebuilds StoreActivityState from the extras of the current activity's launch
 * intent on every get call.
 */
package com.obbevio.store.gold;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.store.StoreActivityState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreGoldInject_StoreGoldModule_ProvidesParamsFactory implements Factory<StoreActivityState> {
  public final Provider<FragmentActivity> activityProvider;

  public StoreGoldInject_StoreGoldModule_ProvidesParamsFactory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StoreActivityState get() {
    // Intent.getExtras returns null when the intent carries no extras, and that null goes straight
    // to the StoreActivityState constructor.
    Bundle extras = activityProvider.get().getIntent().getExtras();
    StoreActivityState state = new StoreActivityState(extras);
    Preconditions.checkNotNull(state, "Cannot return null from a non-@Nullable @Provides method");
    return state;
  }
}
