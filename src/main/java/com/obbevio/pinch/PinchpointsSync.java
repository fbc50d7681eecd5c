package com.obbevio.pinch;

import com.obbevio.api.v1.TaggedApi;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The app-wide keeper of the pinchpoints (the upsell points) that the server's API sends, shared
 * by the services and the screens that show them.
 */
@Singleton
public class PinchpointsSync {
    public final TaggedApi mTaggedApi;

    @Inject
    public PinchpointsSync(TaggedApi taggedApi) {
        mTaggedApi = taggedApi;
    }
}
