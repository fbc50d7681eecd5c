/*
 * Declares the Dagger MembersInjector for SignupConnectActivity, the hook Dagger calls to fill an
 * activity instance's injected members.
 */
package com.obbevio.registration;

import dagger.MembersInjector;

public final class SignupConnectActivity_MembersInjector implements MembersInjector<SignupConnectActivity> {
  @Override
  public final void injectMembers(SignupConnectActivity signupConnectActivity) {
    throw null;
  }
}
