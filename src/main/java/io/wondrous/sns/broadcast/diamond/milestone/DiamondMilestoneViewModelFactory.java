package io.wondrous.sns.broadcast.diamond.milestone;

import androidx.fragment.app.Fragment;

import com.selvetor.di.viewmodel.ViewModelAssistedFactory;

import vv.c_2;
import vv.g;

public abstract class DiamondMilestoneViewModelFactory
        implements c_2 {

    /**
     * Returns the view model that DiamondMilestoneModule.INSTANCE builds for this fragment and
     * factory, after passing it to g.c.
     */
    public static DiamondMilestoneViewModel provideViewModel(
            Fragment fragment,
            ViewModelAssistedFactory viewModelFactory
    ) {
        DiamondMilestoneViewModel provider = DiamondMilestoneModule.INSTANCE.providesDiamondMilestoneViewModel(
                fragment,
                viewModelFactory
        );
        g.c(provider);
        return provider;
    }
}
