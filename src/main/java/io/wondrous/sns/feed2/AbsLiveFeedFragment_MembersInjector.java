/*
 * Dagger MembersInjector for AbsLiveFeedFragment, whose injectMembers casts the untyped instance
 * it receives to that fragment type.
 */
package io.wondrous.sns.feed2;

import dagger.MembersInjector;

public final class AbsLiveFeedFragment_MembersInjector<T extends AbsLiveFeedFragment<T>> implements MembersInjector {

	@Override
	public void injectMembers(Object _instance) {
		AbsLiveFeedFragment<T> instance = (AbsLiveFeedFragment<T>) _instance;
		throw null;
	}

}
