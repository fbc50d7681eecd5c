/*
 * Supplies TmgMediaUploadApi objects through TmgApiModule.providesMediaUploadApi, which takes no
 * inputs. The factory therefore has no state, and one shared instance is reused for every caller.
 */
package io.wondrous.sns.api.tmg.di;

import io.wondrous.sns.api.tmg.media.TmgMediaUploadApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TmgApiModule_ProvidesMediaUploadApiFactory implements Factory {
  /**
   * INSTANCE is created when this nested class is first initialized. The JVM does that once, even
   * when several threads call create() at the same time.
   */
  public static final class InstanceHolder {
    private static final TmgApiModule_ProvidesMediaUploadApiFactory INSTANCE = new TmgApiModule_ProvidesMediaUploadApiFactory();

    public static TmgApiModule_ProvidesMediaUploadApiFactory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {}
  }

  public static TmgApiModule_ProvidesMediaUploadApiFactory create() {
    return InstanceHolder.getInstance();
  }

  public static TmgMediaUploadApi providesMediaUploadApi() {
    TmgMediaUploadApi mediaUploadApi = TmgApiModule.providesMediaUploadApi();
    Preconditions.checkNotNullFromProvides(mediaUploadApi);
    return mediaUploadApi;
  }

  @Override
  public TmgMediaUploadApi get() {
    // The module method runs on every call, because the factory does not keep the object it
    // returns.
    return providesMediaUploadApi();
  }
}
