/*
 * Declares the Dagger members injector type for BlockedUsersFragment, the contract for filling its
 * @Inject fields.
 */
package com.obbevio.settings.privacy.blocked;

import dagger.MembersInjector;

public final class BlockedUsersFragment_MembersInjector implements MembersInjector<BlockedUsersFragment> {
  @Override
  public void injectMembers(BlockedUsersFragment instance) {
    throw null;
  }
}
