/*
 * Casts the instance to LiveFeedNewFragment, then throws a NullPointerException; no field gets
 * injected.
 */
package io.wondrous.sns.feed2;

import dagger.MembersInjector;

public final class LiveFeedNewFragment_MembersInjector implements MembersInjector {

	@Override
	public void injectMembers(Object instance) {
		LiveFeedNewFragment fragment = (LiveFeedNewFragment) instance;
		throw null;
	}
}
