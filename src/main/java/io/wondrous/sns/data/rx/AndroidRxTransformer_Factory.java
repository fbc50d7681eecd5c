/*
 * Dagger factory that returns a new AndroidRxTransformer on every get(); InstanceHolder keeps one
 * shared factory.
 */
package io.wondrous.sns.data.rx;

import dagger.internal.Factory;

public final class AndroidRxTransformer_Factory implements Factory {
  @Override
  public Object get() {
    return new AndroidRxTransformer();
  }

  public static final class InstanceHolder {
    public static final AndroidRxTransformer_Factory INSTANCE = new AndroidRxTransformer_Factory();
  }
}
