/*
 * Dagger factory that returns the module's MeetmePlayerListManager and refuses a null one.
 */
package com.obbevio.meetme.game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetmeGameModule_ProvideMeetmePlayerListManagerFactory implements Factory<MeetmePlayerListManager> {

  @Override
  public MeetmePlayerListManager get() {
    MeetmePlayerListManager manager = MeetmeGameModule.provideMeetmePlayerListManager();
    // A null from the module method raises NullPointerException with this message instead of being
    // injected.
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  public static final class InstanceHolder {
    static {
      // Creates a factory when the holder class is first loaded and keeps no reference to it.
      new MeetmeGameModule_ProvideMeetmePlayerListManagerFactory();
    }
  }

}
