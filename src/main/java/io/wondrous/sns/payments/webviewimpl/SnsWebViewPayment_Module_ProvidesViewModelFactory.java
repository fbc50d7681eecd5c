/*
 * A Dagger Factory that the injection graph asks for an object through get.
 */
package io.wondrous.sns.payments.webviewimpl;

import dagger.internal.Factory;

public final class SnsWebViewPayment_Module_ProvidesViewModelFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
