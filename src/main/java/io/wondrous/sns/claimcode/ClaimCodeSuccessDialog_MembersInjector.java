/*
 * Implements Dagger's MembersInjector contract for ClaimCodeSuccessDialog, the hook a component
 * calls to fill the dialog's injected members.
 */
package io.wondrous.sns.claimcode;

import dagger.MembersInjector;

public final class ClaimCodeSuccessDialog_MembersInjector
    implements MembersInjector<ClaimCodeSuccessDialog> {
  @Override
  public void injectMembers(ClaimCodeSuccessDialog instance) {
    throw null;
  }
}
