/*
 * Declares the Dagger members injector type for PhoneRegistrationEnterNumberFragment, the contract
 * for filling that fragment's @Inject members.
 */
package com.obbevio.sinch;

import dagger.MembersInjector;

public final class PhoneRegistrationEnterNumberFragment_MembersInjector implements MembersInjector<PhoneRegistrationEnterNumberFragment> {
  @Override
  public void injectMembers(PhoneRegistrationEnterNumberFragment instance) {
    throw null;
  }
}
