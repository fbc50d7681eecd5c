/*
 * Implements Dagger's MembersInjector contract for ClaimCodeFragment, the hook a component calls
 * to fill the fragment's injected members.
 */
package io.wondrous.sns.claimcode;

import dagger.MembersInjector;

public final class ClaimCodeFragment_MembersInjector implements MembersInjector<ClaimCodeFragment> {
  @Override
  public void injectMembers(ClaimCodeFragment instance) {
    throw null;
  }
}
