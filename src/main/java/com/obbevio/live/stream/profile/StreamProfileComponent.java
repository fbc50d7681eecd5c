package com.obbevio.live.stream.profile;

import com.obbevio.live.stream.profile.live.StreamPlayProfileView;
import com.obbevio.live.stream.profile.publish.StreamPublishProfileView;

import dagger.Subcomponent;

/**
 * Injects the broadcaster profile views of a live stream, watched or published.
 */
@Subcomponent
public interface StreamProfileComponent {

    void inject(StreamPlayProfileView view);

    void inject(StreamPublishProfileView view);
}
