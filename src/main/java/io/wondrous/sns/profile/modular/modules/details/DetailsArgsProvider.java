/*
 * Supplies profile-details argument objects to Dagger: kind 0 yields the regular details args and
 * any other kind yields the large details args. Both are built by SnsProfileDetailsModule.INSTANCE
 * from the Fragment that the wrapped provider returns. Each get() call asks the provider for that
 * fragment again, and a null result from the module makes checkNotNullFromProvides throw instead
 * of returning.
 */
package io.wondrous.sns.profile.modular.modules.details;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailsArgsProvider implements Factory {

    public final int kind;
    public final Provider provider;

    public DetailsArgsProvider(Provider provider,
        int kind) {
        super();
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Only 0 is matched, so kinds 1, 7 or -1 all take the large-details branch.
        switch (this.kind) {
            case 0:
                Fragment fragment = (Fragment) this.provider.get();

                SnsProfileDetailsArgs details = SnsProfileDetailsModule.INSTANCE.providesDetailsArgs(fragment);
                Preconditions.checkNotNullFromProvides(details);

                return details;
            default:
                Fragment largeFragment = (Fragment) this.provider.get();
                SnsProfileLargeDetailsArgs largeDetails = SnsProfileDetailsModule.INSTANCE.providesLargeDetailsArgs(largeFragment);
                Preconditions.checkNotNullFromProvides(largeDetails);

                return largeDetails;
        }
    }
}
