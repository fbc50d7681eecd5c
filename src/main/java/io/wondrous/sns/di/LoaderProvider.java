package io.wondrous.sns.di;

/**
 * Each get call asks SnsAppProvidesModule for the loader; this class caches nothing.
 */
public final class LoaderProvider implements dagger.internal.Factory {
  @Override
  public final Object get() {
    sns.file.loader.FileLoader loader = SnsAppProvidesModule.fileLoader();
    dagger.internal.Preconditions.checkNotNullFromProvides(loader);
    return loader;
  }
}
