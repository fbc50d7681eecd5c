package io.wondrous.sns.livepreview.generic;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import vv.g;

/**
 * One provider class yields three fragment-derived values: id 0 gives the max video duration, id 1
 * the list position, and any other id the preview type.
 */
public final class GenericLivePreviewValueProvider implements vv.c_2 {
    public final int switchId;
    public final Provider fragmentProvider;

    public GenericLivePreviewValueProvider(vv.d_2 instanceFactory, int i) {
        this.switchId = i;
        this.fragmentProvider = instanceFactory;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.switchId;
        Provider provider = this.fragmentProvider;
        switch (i) {
            case 0:
                return GenericLivePreviewModule.providesMaxVideoDurationInSec((Fragment) provider.get());
            case 1:
                return GenericLivePreviewModule.providesPreviewPositionInList((Fragment) provider.get());
            default:
                // Only the preview-type branch passes its result through g.c before returning it.
                String providesPreviewType = GenericLivePreviewModule.providesPreviewType((Fragment) provider.get());
                g.c(providesPreviewType);
                return providesPreviewType;
        }
    }
}
