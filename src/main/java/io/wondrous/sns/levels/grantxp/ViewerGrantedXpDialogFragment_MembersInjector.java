/*
 * Dagger MembersInjector type for ViewerGrantedXpDialogFragment, the interface Dagger calls to
 * inject an existing fragment instance.
 */
package io.wondrous.sns.levels.grantxp;

import dagger.MembersInjector;

public final class ViewerGrantedXpDialogFragment_MembersInjector implements MembersInjector<ViewerGrantedXpDialogFragment> {
  @Override
  public void injectMembers(ViewerGrantedXpDialogFragment instance) {
    throw null;
  }
}
