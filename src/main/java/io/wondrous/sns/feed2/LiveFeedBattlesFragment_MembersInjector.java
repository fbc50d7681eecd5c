/*
 * Dagger MembersInjector for LiveFeedBattlesFragment, whose injectMembers casts the untyped
 * instance it receives to that type.
 */
package io.wondrous.sns.feed2;

import dagger.MembersInjector;

public final class LiveFeedBattlesFragment_MembersInjector implements MembersInjector {

	@Override
	public void injectMembers(Object _instance) {
		LiveFeedBattlesFragment instance = (LiveFeedBattlesFragment) _instance;
		throw null;
	}

}
