/*
 * Implements Dagger's Factory contract for a Boolean binding in the claim-code module.
 */
package io.wondrous.sns.claimcode.di;

import dagger.internal.Factory;

public final class ClaimCode_Module_ProvidesIsAlreadyRedeemedFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    throw null;
  }
}
