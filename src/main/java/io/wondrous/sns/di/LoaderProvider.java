package io.wondrous.sns.di;

/**
 * Each get call asks SnsAppModule2 for the loader; this class caches nothing.
 */
public final class LoaderProvider implements vv.c_2 {
  @Override
  public final Object get() {
    io.wondrous.sns.util.loader.FileLoader loader = SnsAppModule2.fileLoader();
    vv.g.c(loader);
    return loader;
  }
}
