/*
 * Implements Dagger's raw Factory contract for an untyped navigator binding in the claim-code
 * module.
 */
package io.wondrous.sns.claimcode.di;

import dagger.internal.Factory;

public final class ClaimCode_Module_ProvidesNavigatorFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
