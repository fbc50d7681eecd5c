/*
 * Supplies a ServerDelayManager from TmgApiModule.providesServerDelayManager, which takes no
 * arguments, and checks that the result is non-null. Having no dependencies, the factory itself is
 * a single shared object.
 */
package io.wondrous.sns.api.tmg.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesServerDelayManagerFactory implements Factory {
  /**
   * Returns the one factory held in InstanceHolder. The JVM creates it when the holder class is
   * first initialised, with no explicit locking here.
   */
  public static TmgApiModule_ProvidesServerDelayManagerFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ServerDelayManager providesServerDelayManager() {
    ServerDelayManager manager = TmgApiModule.providesServerDelayManager();
    Preconditions.checkNotNull(manager);
    return manager;
  }

  @Override
  public ServerDelayManager get() {
    // The factory is shared, but the manager is not cached: each call reaches the module again.
    return providesServerDelayManager();
  }

  public static final class InstanceHolder {
    private static final TmgApiModule_ProvidesServerDelayManagerFactory INSTANCE = new TmgApiModule_ProvidesServerDelayManagerFactory();

    public static TmgApiModule_ProvidesServerDelayManagerFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
