/*
 * Implements Dagger's Factory contract for ClaimCodeSuccessViewModel, exposing a single get
 * method.
 */
package io.wondrous.sns.claimcode;

import dagger.internal.Factory;

public final class ClaimCodeSuccessViewModel_Factory implements Factory<ClaimCodeSuccessViewModel> {
  @Override
  public ClaimCodeSuccessViewModel get() {
    throw null;
  }
}
