/*
 * Dagger MembersInjector for LiveFeedFavoriteFragment, whose injectMembers casts the untyped
 * instance it receives to that type.
 */
package io.wondrous.sns.feed2;

import dagger.MembersInjector;

public final class LiveFeedFavoriteFragment_MembersInjector implements MembersInjector {

	@Override
	public void injectMembers(Object _instance) {
		LiveFeedFavoriteFragment instance = (LiveFeedFavoriteFragment) _instance;
		throw null;
	}

}
