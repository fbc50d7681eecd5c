/*
 * Dagger factory that, on each get call, fetches the Fragment from the wrapped provider and hands
 * it to GenericLivePreviewModule to build the detailed source info.
 */
package io.wondrous.sns.livepreview.generic;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class GenericDetailedSourceInfoProvider implements dagger.internal.Factory {
    public final Provider fragmentProvider;

    public GenericDetailedSourceInfoProvider(dagger.internal.InstanceFactory instanceFactory) {
        this.fragmentProvider = instanceFactory;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return GenericLivePreviewModule.providesDetailedSourceInfo((Fragment) this.fragmentProvider.get());
    }
}
