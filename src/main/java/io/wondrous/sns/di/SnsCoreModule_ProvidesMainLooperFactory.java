/*
 * Dagger factory that hands out the main thread's Looper. Dagger's non-null check turns a null
 * result into a NullPointerException that carries its message.
 */
package io.wondrous.sns.di;

import android.os.Looper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SnsCoreModule_ProvidesMainLooperFactory implements Factory {
  @Override
  public Object get() {
    return Preconditions.checkNotNull(Looper.getMainLooper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    static {
      new SnsCoreModule_ProvidesMainLooperFactory();
    }
  }
}
