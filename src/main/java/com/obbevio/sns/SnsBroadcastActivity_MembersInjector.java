/*
 * Dagger members injector registered for SnsBroadcastActivity, filling the MembersInjector slot
 * for that activity type.
 */
package com.obbevio.sns;

import dagger.MembersInjector;

public final class SnsBroadcastActivity_MembersInjector implements MembersInjector<SnsBroadcastActivity> {
  @Override
  public void injectMembers(SnsBroadcastActivity instance) {
    throw null;
  }
}
