/*
 * Declares the Dagger members-injection hook for AuthenticatorService. It holds no providers, and
 * its injectMembers assigns no fields.
 */
package com.obbevio.authentication;

import dagger.MembersInjector;

public final class AuthenticatorService_MembersInjector implements MembersInjector<AuthenticatorService> {
  public AuthenticatorService_MembersInjector() {
  }

  @Override
  public void injectMembers(AuthenticatorService instance) {
      throw null;
  }
}
