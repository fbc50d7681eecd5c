/*
 * Implements Dagger's MembersInjector contract for NearbyMarqueeFragment.
 */
package io.wondrous.sns.marquee;

import dagger.MembersInjector;

public final class NearbyMarqueeFragment_MembersInjector implements MembersInjector<NearbyMarqueeFragment> {

	@Override
	public void injectMembers(NearbyMarqueeFragment instance) {
		throw null;
	}
}
