/*
 * Supplies whether the hosting fragment is broadcasting, through Dagger's Factory interface: each
 * get call fetches the fragment from the stored provider and hands it to
 * ContestResultsModule.providesIsBroadcasting.
 */
package io.wondrous.sns.broadcast.contest.results;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContestResultsIsBroadcastingFactory implements Factory {

    public final Provider fragmentProvider;

    public ContestResultsIsBroadcastingFactory(Factory fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object get() {
        return ContestResultsModule.providesIsBroadcasting((Fragment) fragmentProvider.get());
    }
}
