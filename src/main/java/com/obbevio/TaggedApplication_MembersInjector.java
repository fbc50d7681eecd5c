package com.obbevio;

import dagger.MembersInjector;

public final class TaggedApplication_MembersInjector implements MembersInjector {

  @Override
  public void injectMembers(Object o) {
    // A non-TaggedApplication argument fails here with ClassCastException.
    TaggedApplication application = (TaggedApplication) o;
    throw null;
  }
}
