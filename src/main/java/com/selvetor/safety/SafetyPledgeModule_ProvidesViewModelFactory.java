/*
 * Declares a Dagger Factory whose get() is typed to return a SafetyPledgeViewModel.
 */
package com.selvetor.safety;

import dagger.internal.Factory;

public final class SafetyPledgeModule_ProvidesViewModelFactory implements Factory<SafetyPledgeViewModel> {
  @Override
  public SafetyPledgeViewModel get() {
    throw null;
  }
}
