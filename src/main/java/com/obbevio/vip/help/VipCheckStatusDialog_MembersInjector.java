/*
 * Dagger members injector for VipCheckStatusDialog; injectMembers casts the object it is given to
 * that dialog.
 */
package com.obbevio.vip.help;

import dagger.MembersInjector;

public final class VipCheckStatusDialog_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    VipCheckStatusDialog dialog = (VipCheckStatusDialog) instance;
    throw null;
  }
}
