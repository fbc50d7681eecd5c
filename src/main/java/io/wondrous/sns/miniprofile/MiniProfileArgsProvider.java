package io.wondrous.sns.miniprofile;

import androidx.fragment.app.Fragment;

import vv.g;

public abstract class MiniProfileArgsProvider implements vv.c_2 {
    /**
     * Returns the same instance it hands to g.c, as obtained from MiniProfileModule.providesArgs.
     */
    public static MiniProfileArgs requireArgs(Fragment fragment) {
        MiniProfileArgs args = MiniProfileModule.providesArgs(fragment);
        g.c(args);
        return args;
    }
}
