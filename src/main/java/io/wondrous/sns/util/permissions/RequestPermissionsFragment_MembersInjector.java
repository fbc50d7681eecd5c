/*
 * Dagger MembersInjector type for RequestPermissionsFragment, which supplies the values for its
 * @Inject fields.
 */
package io.wondrous.sns.util.permissions;

import dagger.MembersInjector;

public final class RequestPermissionsFragment_MembersInjector
    implements MembersInjector<RequestPermissionsFragment> {
  @Override
  public void injectMembers(RequestPermissionsFragment instance) {
    throw null;
  }
}
