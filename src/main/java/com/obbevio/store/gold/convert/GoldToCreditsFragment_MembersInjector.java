/*
 * Sets a GoldToCreditsFragment's viewModel field through the static injectViewModel method, which
 * writes the field directly, so that field has to be reachable from this package.
 */
package com.obbevio.store.gold.convert;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;

public final class GoldToCreditsFragment_MembersInjector implements MembersInjector<GoldToCreditsFragment> {
  @Override
  public void injectMembers(GoldToCreditsFragment instance) {
   throw null;
  }

  @Named("vm")
  @InjectedFieldSignature("com.obbevio.store.gold.convert.GoldToCreditsFragment.viewModel")
  public static void injectViewModel(GoldToCreditsFragment instance, GoldToCreditsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
