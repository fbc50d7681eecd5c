package io.wondrous.sns.broadcast.diamond.milestone;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DiamondMilestoneViewModelFactory
        implements Factory {

    /**
     * Returns the view model that DiamondMilestoneModule.INSTANCE builds for this fragment and
     * factory, after passing it to Preconditions.checkNotNullFromProvides.
     */
    public static DiamondMilestoneViewModel provideViewModel(
            Fragment fragment,
            ViewModelAssistedFactory viewModelFactory
    ) {
        DiamondMilestoneViewModel provider = DiamondMilestoneModule.INSTANCE.providesDiamondMilestoneViewModel(
                fragment,
                viewModelFactory
        );
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }
}
