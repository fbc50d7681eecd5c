/*
 * Dagger MembersInjector for BrowseGridFragment; injectMembers throws on every call and sets no
 * fields.
 */
package com.obbevio.browse;

import dagger.MembersInjector;

public final class BrowseGridFragment_MembersInjector implements MembersInjector<BrowseGridFragment> {

  @Override
  public void injectMembers(BrowseGridFragment instance) {
    throw null;
  }
}
