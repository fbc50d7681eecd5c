/*
 * Declares the Dagger MembersInjector type for BootstrapLifeCycle, whose injectMembers takes an
 * existing instance.
 */
package com.obbevio.home.hooks;

import dagger.MembersInjector;

public final class BootstrapLifeCycle_MembersInjector implements MembersInjector<BootstrapLifeCycle> {

  @Override
  public void injectMembers(BootstrapLifeCycle instance) {
    throw null;
  }
}
