/*
 * Declares the Dagger Factory entry point, get(), for TmgInterstitials.
 */
package com.selvetor.interstitials;

import dagger.internal.Factory;

public final class TmgInterstitials_Factory implements Factory<TmgInterstitials> {
  @Override
  public TmgInterstitials get() {
    throw null;
  }
}
