/*
 * Dagger factory that returns the module's OverlayManager and rejects null; because it needs no
 * inputs, one shared instance is kept in InstanceHolder.
 */
package com.obbevio.meetme.game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeetmeGameModule_ProvidesOverlayManagerFactory implements Factory<OverlayManager> {

  @Override
  public OverlayManager get() {
    OverlayManager manager = MeetmeGameModule.providesOverlayManager();
    Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
    return manager;
  }

  public static final class InstanceHolder {
    /**
     * Created lazily when InstanceHolder is first loaded, so the factory is built only when it is
     * first used.
     */
    public static final MeetmeGameModule_ProvidesOverlayManagerFactory INSTANCE = new MeetmeGameModule_ProvidesOverlayManagerFactory();
  }

}
