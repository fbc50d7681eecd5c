/*
 * Exposes a static entry point that builds the contest results view model from a fragment and an
 * assisted view-model factory, with no instance state; the class is abstract, so nothing
 * constructs it.
 */
package io.wondrous.sns.broadcast.contest.results;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ContestResultsViewModelFactory implements Factory {

    /**
     * Returns what ContestResultsModule.providesViewModel builds for this fragment and factory,
     * after passing it to Preconditions.checkNotNullFromProvides.
     */
    public static ContestResultsViewModel provideViewModel(
            Fragment fragment,
            ViewModelAssistedFactory viewModelFactory
    ) {
        ContestResultsViewModel provider = ContestResultsModule.providesViewModel(
                fragment,
                viewModelFactory
        );
        // Throws if the module returned null, so callers never receive a null view model.
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }
}
