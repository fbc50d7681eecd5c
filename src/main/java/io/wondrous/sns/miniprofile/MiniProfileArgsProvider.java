package io.wondrous.sns.miniprofile;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

public abstract class MiniProfileArgsProvider implements dagger.internal.Factory {
    /**
     * Returns the same instance it hands to Preconditions.checkNotNullFromProvides, as obtained from MiniProfileModule.providesArgs.
     */
    public static MiniProfileArgs requireArgs(Fragment fragment) {
        MiniProfileArgs args = MiniProfileModule.providesArgs(fragment);
        Preconditions.checkNotNullFromProvides(args);
        return args;
    }
}
