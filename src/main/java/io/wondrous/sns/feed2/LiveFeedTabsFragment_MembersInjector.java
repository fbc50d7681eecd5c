/*
 * Casts the instance to LiveFeedTabsFragment, then throws a NullPointerException; no field gets
 * injected.
 */
package io.wondrous.sns.feed2;

import dagger.MembersInjector;

public final class LiveFeedTabsFragment_MembersInjector implements MembersInjector {

	@Override
	public void injectMembers(Object instance) {
		LiveFeedTabsFragment fragment = (LiveFeedTabsFragment) instance;
		throw null;
	}
}
