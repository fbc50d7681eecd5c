/*
 * Implements Dagger's Factory contract for ShouldShowCreditsNueUseCase through a get method that
 * uses no providers.
 */
package com.obbevio.store.credits.usecase;

import dagger.internal.Factory;

public final class ShouldShowCreditsNueUseCase_Factory implements Factory<ShouldShowCreditsNueUseCase> {
  @Override
  public ShouldShowCreditsNueUseCase get() {
    throw null;
  }
}
