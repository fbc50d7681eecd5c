/*
 * Declares the Dagger members injector type for PhoneRegistrationEnterCodeFragment, the contract
 * for filling that fragment's @Inject members.
 */
package com.obbevio.sinch;

import dagger.MembersInjector;

public final class PhoneRegistrationEnterCodeFragment_MembersInjector implements MembersInjector<PhoneRegistrationEnterCodeFragment> {
  @Override
  public void injectMembers(PhoneRegistrationEnterCodeFragment instance) {
    throw null;
  }
}
