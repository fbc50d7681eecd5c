/*
 * Dagger members injector for VipJoinDialogFragment; injectMembers casts the object it is given to
 * that fragment.
 */
package com.obbevio.vip.join;

import dagger.MembersInjector;

public final class VipJoinDialogFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    VipJoinDialogFragment fragment = (VipJoinDialogFragment) instance;
    throw null;
  }
}
