/*
 * Dagger MembersInjector for FavoriteMarqueeMoreFragment, whose injectMembers casts the untyped
 * instance it receives to that type.
 */
package io.wondrous.sns.feed2;

import dagger.MembersInjector;

public final class FavoriteMarqueeMoreFragment_MembersInjector implements MembersInjector {

	@Override
	public void injectMembers(Object _instance) {
		FavoriteMarqueeMoreFragment instance = (FavoriteMarqueeMoreFragment) _instance;
		throw null;
	}

}
