/*
 * Dagger members-injector type declared for PetLockDialogFragment, implementing MembersInjector
 * for that fragment class.
 */
package com.obbevio.pets.lock;

import dagger.MembersInjector;

public final class PetLockDialogFragment_MembersInjector implements
    MembersInjector<PetLockDialogFragment> {
  @Override
  public void injectMembers(PetLockDialogFragment instance) {
    throw null;
  }

}
