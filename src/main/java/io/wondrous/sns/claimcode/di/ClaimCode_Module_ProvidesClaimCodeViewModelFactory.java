/*
 * Implements Dagger's Factory contract for the claim-code module's ClaimCodeViewModel binding.
 */
package io.wondrous.sns.claimcode.di;

import io.wondrous.sns.claimcode.ClaimCodeViewModel;

import dagger.internal.Factory;

public final class ClaimCode_Module_ProvidesClaimCodeViewModelFactory
    implements Factory<ClaimCodeViewModel> {
  @Override
  public ClaimCodeViewModel get() {
    throw null;
  }
}
