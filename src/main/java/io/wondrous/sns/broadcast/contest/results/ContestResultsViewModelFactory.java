package io.wondrous.sns.broadcast.contest.results;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.c_2;
import vv.g;

public abstract class ContestResultsViewModelFactory implements c_2 {

    /**
     * Returns what ContestResultsModule.providesViewModel builds for this fragment and factory,
     * after passing it to g.c.
     */
    public static ContestResultsViewModel provideViewModel(
            Fragment fragment,
            ViewModelAssistedFactory viewModelFactory
    ) {
        ContestResultsViewModel provider = ContestResultsModule.providesViewModel(
                fragment,
                viewModelFactory
        );
        g.c(provider);
        return provider;
    }
}
