/*
 * Dagger members injector for VipJoinFragment; injectMembers casts the object it is given to that
 * fragment.
 */
package com.obbevio.vip.join;

import dagger.MembersInjector;

public final class VipJoinFragment_MembersInjector implements MembersInjector {
  @Override
  public void injectMembers(Object instance) {
    VipJoinFragment fragment = (VipJoinFragment) instance;
    throw null;
  }
}
