/*
 * Implements Dagger's MembersInjector contract for ContentGuidelinesFragment, the hook a component
 * calls to fill its injected members.
 */
package io.wondrous.sns.contentguidelines;

import dagger.MembersInjector;

public final class ContentGuidelinesFragment_MembersInjector
    implements MembersInjector<ContentGuidelinesFragment> {
  @Override
  public void injectMembers(ContentGuidelinesFragment instance) {
    throw null;
  }
}
