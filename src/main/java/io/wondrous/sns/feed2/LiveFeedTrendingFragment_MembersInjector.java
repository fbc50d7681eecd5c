/*
 * Casts the instance to LiveFeedTrendingFragment, then throws a NullPointerException, so nothing
 * is injected.
 */
package io.wondrous.sns.feed2;

import dagger.MembersInjector;

public final class LiveFeedTrendingFragment_MembersInjector implements MembersInjector {

	@Override
	public void injectMembers(Object instance) {
		LiveFeedTrendingFragment fragment = (LiveFeedTrendingFragment) instance;
		throw null;
	}
}
