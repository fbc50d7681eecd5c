/*
 * Implements Dagger's Factory contract for the claim-code module's ClaimCodeSuccessViewModel
 * binding.
 */
package io.wondrous.sns.claimcode.di;

import io.wondrous.sns.claimcode.ClaimCodeSuccessViewModel;

import dagger.internal.Factory;

public final class ClaimCode_Module_ProvidesClaimCodeSuccessViewModelFactory
    implements Factory<ClaimCodeSuccessViewModel> {
  @Override
  public ClaimCodeSuccessViewModel get() {
    throw null;
  }
}
