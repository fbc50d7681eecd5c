/*
 * Declares the Dagger members-injection hook for ResetPasswordFragment, which keeps no providers
 * and assigns no fields.
 */
package com.obbevio.authentication;

import dagger.MembersInjector;

public final class ResetPasswordFragment_MembersInjector implements MembersInjector<ResetPasswordFragment> {
  public ResetPasswordFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
      throw null;
  }
}
