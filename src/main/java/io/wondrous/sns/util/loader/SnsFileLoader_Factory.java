/*
 * Dagger Factory type through which SnsFileLoader instances are supplied for injection.
 */
package io.wondrous.sns.util.loader;

import dagger.internal.Factory;
import sns.file.loader.SnsFileLoader;

public final class SnsFileLoader_Factory implements Factory<SnsFileLoader> {
  @Override
  public SnsFileLoader get() {
    throw null;
  }
}
