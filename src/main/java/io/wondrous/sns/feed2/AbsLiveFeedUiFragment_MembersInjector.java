/*
 * Dagger MembersInjector for AbsLiveFeedUiFragment, whose injectMembers casts the untyped instance
 * it receives to that fragment type.
 */
package io.wondrous.sns.feed2;

import dagger.MembersInjector;

public final class AbsLiveFeedUiFragment_MembersInjector<T extends AbsLiveFeedUiFragment<T>> implements MembersInjector {

	@Override
	public void injectMembers(Object _instance) {
		AbsLiveFeedUiFragment<T> instance = (AbsLiveFeedUiFragment<T>) _instance;
		throw null;
	}

}
