/*
 * Dagger members injector for VipCancelActivity; injectMembers casts the object it is given to
 * that activity.
 */
package com.obbevio.vip.cancel;

import dagger.MembersInjector;

public final class VipCancelActivity_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    VipCancelActivity activity = (VipCancelActivity) instance;
    throw null;
  }
}
