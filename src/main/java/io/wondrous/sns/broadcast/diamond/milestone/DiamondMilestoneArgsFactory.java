package io.wondrous.sns.broadcast.diamond.milestone;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiamondMilestoneArgsFactory implements Factory {
    public final Provider fragmentProvider;

    public DiamondMilestoneArgsFactory(Provider fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Static, so a caller that already holds a fragment gets the args without a factory instance.
     * The result is passed to Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static DiamondMilestoneArgs provideArgs(Fragment fragment) {
        DiamondMilestoneArgs provider = DiamondMilestoneModule.providesDiamondMilestoneArgs(
                fragment
        );
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }

    /**
     * The provider must yield a Fragment, or the cast throws ClassCastException here.
     */
    @Override
    public final Object get() {
        return provideArgs((Fragment) fragmentProvider.get());
    }
}
