/*
 * Declares the Dagger MembersInjector for SignupFragment, the hook Dagger calls to fill its
 * injected members.
 */
package com.obbevio.registration;

import dagger.MembersInjector;

public final class SignupFragment_MembersInjector implements MembersInjector<SignupFragment> {
  @Override
  public final void injectMembers(SignupFragment signupFragment) {
    throw null;
  }
}
