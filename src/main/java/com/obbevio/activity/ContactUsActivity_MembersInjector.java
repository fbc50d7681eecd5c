/*
 * Raw MembersInjector whose injectMembers casts its argument to ContactUsActivity before anything
 * else.
 */
package com.obbevio.activity;

import dagger.MembersInjector;

public final class ContactUsActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    ContactUsActivity activity = (ContactUsActivity) o;
    throw null;
  }
}
