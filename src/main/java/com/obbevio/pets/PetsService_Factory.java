/*
 * Implements Dagger's Factory interface for the PetsService type.
 */
package com.obbevio.pets;

import dagger.internal.Factory;

public final class PetsService_Factory implements Factory<PetsService> {
    @Override
  public PetsService get() {
    new PetsService();
    throw null;
  }
}
