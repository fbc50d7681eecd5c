/*
 * Supplies the Gson binding through TmgApiModule.providesGson, which needs no inputs. The factory
 * therefore has no fields, and one shared instance serves every caller.
 */
package io.wondrous.sns.api.tmg.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesGsonFactory implements Factory {
  /**
   * Holder idiom: the JVM builds INSTANCE the first time this nested class is initialized, through
   * create() or getInstance(). JVM class initialization runs that step once, even across threads.
   */
  public static final class InstanceHolder {
    private static final TmgApiModule_ProvidesGsonFactory INSTANCE = new TmgApiModule_ProvidesGsonFactory();

    public static TmgApiModule_ProvidesGsonFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }

  public static TmgApiModule_ProvidesGsonFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Gson providesGson() {
    Gson gson = TmgApiModule.providesGson();
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  @Override
  public Gson get() {
    // Each call reaches the module method again, because this factory does not keep the Gson it
    // returns.
    return providesGson();
  }
}
