/*
 * Implements Dagger's MembersInjector interface for PetsService instances.
 */
package com.obbevio.pets;

import dagger.MembersInjector;

public final class PetsService_MembersInjector implements MembersInjector<PetsService> {

  @Override
  public void injectMembers(PetsService instance) {
    throw null;
  }
}
