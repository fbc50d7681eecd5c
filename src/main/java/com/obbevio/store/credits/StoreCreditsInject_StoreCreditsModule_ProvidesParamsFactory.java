/*
 * Provides StoreActivityState by parsing the extras of the intent that started the injected
 * activity, so each get() call builds a new state object.
 */
package com.obbevio.store.credits;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.obbevio.store.StoreActivityState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} for a {@code @Provides} method in a module.
 */
public final class StoreCreditsInject_StoreCreditsModule_ProvidesParamsFactory implements Factory<StoreActivityState> {
  public final Provider<FragmentActivity> activityProvider;

  public StoreCreditsInject_StoreCreditsModule_ProvidesParamsFactory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StoreActivityState get() {
    // Intent.getExtras returns a copy of the extras, or null when the intent carries none; the
    // state is therefore a snapshot taken at injection time.
    Bundle extras = activityProvider.get().getIntent().getExtras();
    StoreActivityState state = new StoreActivityState(extras);
    // A freshly constructed object is never null; this only keeps the binding's non-null contract.
    Preconditions.checkNotNull(state, "Cannot return null from a non-@Nullable @Provides method");
    return state;
  }
}
