package io.wondrous.sns.streamerprofile;

import dagger.MembersInjector;

/**
 * Members injector for StreamerProfileDialogFragment.
 */
public final class StreamerProfileDialogFragment_MembersInjector
  implements MembersInjector
{
  @Override
  public void injectMembers(Object instance)
  {
    // Any other instance type fails here with ClassCastException.
    StreamerProfileDialogFragment fragment = (StreamerProfileDialogFragment) instance;
    throw null;
  }
}
