package com.obbevio.live.stream.viewers;

import dagger.Subcomponent;

/**
 * Injects the viewers list of a live stream.
 */
@Subcomponent
public interface StreamViewersComponent {

    void inject(StreamViewersView view);
}
