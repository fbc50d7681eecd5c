/*
 * Casts the instance to LiveFeedNextDateFragment, then throws a NullPointerException, so nothing
 * is injected.
 */
package io.wondrous.sns.feed2;

import dagger.MembersInjector;

public final class LiveFeedNextDateFragment_MembersInjector implements MembersInjector {

	@Override
	public void injectMembers(Object instance) {
		LiveFeedNextDateFragment fragment = (LiveFeedNextDateFragment) instance;
		throw null;
	}
}
