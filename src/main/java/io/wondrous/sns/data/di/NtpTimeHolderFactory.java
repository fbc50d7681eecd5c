/*
 * Dagger factory whose single shared instance, made lazily in InstanceHolder, creates a new
 * NtpTimeHolder on each get() or newInstance() call.
 */
package io.wondrous.sns.data.di;

import io.wondrous.sns.data.payment.NtpTimeHolder;

import dagger.internal.Factory;

public final class NtpTimeHolderFactory implements Factory<NtpTimeHolder> {

  @Override
  public NtpTimeHolder get() {
    return newInstance();
  }

  public static NtpTimeHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NtpTimeHolder newInstance() {
    return new NtpTimeHolder();
  }

  /**
   * The holder class is loaded only on the first create(), so the factory instance is made at that
   * point.
   */
  private static final class InstanceHolder {
    private static final NtpTimeHolderFactory INSTANCE = new NtpTimeHolderFactory();
  }
}
