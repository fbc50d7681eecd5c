/*
 * Forwards an injection request to a static method on a concrete details fragment class, passing
 * the stored fragment and the injected object: SnsProfileDetailsFragment.C for kind 0,
 * SnsProfileLargeDetailsFragment.D for every other kind.
 */
package io.wondrous.sns.profile.modular.modules.details;

import io.wondrous.sns.di.Injector;

public final class DetailsFragmentConsumer implements Injector {

    public final int kind;
    public final SnsProfileBaseDetailsFragment fragment;

    public DetailsFragmentConsumer(SnsProfileBaseDetailsFragment fragment,
        int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void inject2(Object p0) {
        // Both the stored fragment and p0 are cast to the class of the chosen branch, so a
        // mismatched pair throws ClassCastException before the static method runs.
        switch (this.kind) {
            case 0:
                SnsProfileDetailsFragment.C(
                    (SnsProfileDetailsFragment) this.fragment,
                    (SnsProfileDetailsFragment) p0);
                return;
            default:
                SnsProfileLargeDetailsFragment.D(
                    (SnsProfileLargeDetailsFragment) this.fragment,
                (SnsProfileLargeDetailsFragment) p0);
                return;
        }
    }
}
