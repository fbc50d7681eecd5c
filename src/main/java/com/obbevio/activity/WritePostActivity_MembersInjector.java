/*
 * Raw-typed MembersInjector that casts the passed object to WritePostActivity in injectMembers.
 */
package com.obbevio.activity;

import dagger.MembersInjector;

public final class WritePostActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    WritePostActivity activity = (WritePostActivity) o;
    throw null;
  }
}
