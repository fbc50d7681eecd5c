/*
 * Dagger MembersInjector for LiveFeedNavigationFragment, whose injectMembers casts the untyped
 * instance it receives to that type.
 */
package io.wondrous.sns.feed2;

import dagger.MembersInjector;

public final class LiveFeedNavigationFragment_MembersInjector implements MembersInjector {

	@Override
	public void injectMembers(Object _instance) {
		LiveFeedNavigationFragment instance = (LiveFeedNavigationFragment) _instance;
		throw null;
	}

}
