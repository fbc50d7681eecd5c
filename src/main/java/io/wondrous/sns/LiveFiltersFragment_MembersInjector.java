/*
 * Dagger MembersInjector declared for LiveFiltersFragment, with a single injectMembers override.
 */
package io.wondrous.sns;

import dagger.MembersInjector;

public final class LiveFiltersFragment_MembersInjector implements MembersInjector<LiveFiltersFragment> {

    @Override
    public void injectMembers(LiveFiltersFragment instance) {
        throw null;
    }

}
