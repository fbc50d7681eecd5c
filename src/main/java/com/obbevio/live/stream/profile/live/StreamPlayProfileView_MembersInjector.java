/*
 * Dagger MembersInjector typed to StreamPlayProfileView, whose @Inject field presenterFactory is
 * the member it targets.
 */
package com.obbevio.live.stream.profile.live;

import dagger.MembersInjector;

public final class StreamPlayProfileView_MembersInjector
  implements MembersInjector<StreamPlayProfileView>
{
  @Override
  public void injectMembers(StreamPlayProfileView instance)
  {
    throw null;
  }
}
