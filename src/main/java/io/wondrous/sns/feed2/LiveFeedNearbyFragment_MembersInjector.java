/*
 * Casts the instance to LiveFeedNearbyFragment, then throws a NullPointerException, so no field is
 * injected.
 */
package io.wondrous.sns.feed2;

import dagger.MembersInjector;

public final class LiveFeedNearbyFragment_MembersInjector implements MembersInjector {

	@Override
	public void injectMembers(Object instance) {
		LiveFeedNearbyFragment fragment = (LiveFeedNearbyFragment) instance;
		throw null;
	}
}
