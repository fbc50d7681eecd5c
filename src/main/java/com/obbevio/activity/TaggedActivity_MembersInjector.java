package com.obbevio.activity;

import dagger.MembersInjector;

public final class TaggedActivity_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    // A non-TaggedActivity argument fails here with ClassCastException.
    TaggedActivity activity = (TaggedActivity) o;
    throw null;
  }
}
