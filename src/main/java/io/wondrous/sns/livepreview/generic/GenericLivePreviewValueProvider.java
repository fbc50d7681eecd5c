/*
 * Dagger factory that serves one of three values that GenericLivePreviewModule builds from the
 * same Fragment. The Fragment is fetched anew from the wrapped provider on each get call, and
 * switchId chooses the value.
 */
package io.wondrous.sns.livepreview.generic;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class GenericLivePreviewValueProvider implements dagger.internal.Factory {
    public final int switchId;
    public final Provider fragmentProvider;

    /**
     * Unlike in the consumer and mapper classes, the id comes second here, after the instance
     * factory.
     */
    public GenericLivePreviewValueProvider(dagger.internal.InstanceFactory instanceFactory, int i) {
        this.switchId = i;
        this.fragmentProvider = instanceFactory;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.switchId;
        Provider provider = this.fragmentProvider;
        // Id 0 yields the maximum video duration in seconds, 1 the position in the list, and any
        // other id the preview type.
        switch (i) {
            case 0:
                return GenericLivePreviewModule.providesMaxVideoDurationInSec((Fragment) provider.get());
            case 1:
                return GenericLivePreviewModule.providesPreviewPositionInList((Fragment) provider.get());
            default:
                // Only the preview-type branch passes its result through Preconditions.checkNotNullFromProvides before returning it.
                String providesPreviewType = GenericLivePreviewModule.providesPreviewType((Fragment) provider.get());
                Preconditions.checkNotNullFromProvides(providesPreviewType);
                return providesPreviewType;
        }
    }
}
