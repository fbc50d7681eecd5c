package com.selvetor.interstitials;

import sns.dagger.internal.Factory;

public final class TmgInterstitials_Factory implements Factory<TmgInterstitials> {
  @Override
  public TmgInterstitials get() {
    throw null;
  }
}
