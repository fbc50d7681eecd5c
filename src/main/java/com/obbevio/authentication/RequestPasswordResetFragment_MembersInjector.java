/*
 * Declares the Dagger members-injection hook for RequestPasswordResetFragment. It keeps no
 * providers and assigns no fields.
 */
package com.obbevio.authentication;

import dagger.MembersInjector;

public final class RequestPasswordResetFragment_MembersInjector implements MembersInjector<RequestPasswordResetFragment> {
  public RequestPasswordResetFragment_MembersInjector() {
  }

  @Override
  public void injectMembers(RequestPasswordResetFragment instance) {
      throw null;
  }
}
