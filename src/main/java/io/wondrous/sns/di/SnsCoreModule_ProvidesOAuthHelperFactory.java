/*
 * Dagger factory whose get call throws a NullPointerException instead of returning any object.
 */
package io.wondrous.sns.di;

import dagger.internal.Factory;

public final class SnsCoreModule_ProvidesOAuthHelperFactory implements Factory {
    @Override
    public Object get() {
        throw new NullPointerException();
  }
}
