/*
 * Dagger factory for the single-photo args: get() takes a Fragment from the wrapped provider and
 * passes it to the static createArgs. createArgs can also be called directly when a fragment is
 * already at hand.
 */
package io.wondrous.sns.profile.modular.modules.photo.single;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SinglePhotoArgsProvider implements Factory {

    public final Provider provider;

    public SinglePhotoArgsProvider(Provider provider) {
        super();
        this.provider = provider;
    }

    /**
     * This asks SnsProfilePhotoSingleModule for args and returns them after Preconditions.checkNotNullFromProvides.
     */
    public static SnsProfilePhotoSingleArgs createArgs(Fragment fragment) {

        SnsProfilePhotoSingleArgs vm = SnsProfilePhotoSingleModule.INSTANCE.providesArgs(fragment);
        Preconditions.checkNotNullFromProvides(vm);
        return vm;
    }

    @Override
    public final Object get() {
        // The provider must supply a Fragment, otherwise the cast throws ClassCastException before
        // createArgs runs.
        return SinglePhotoArgsProvider.createArgs((Fragment) this.provider.get());
    }
}
