package com.obbevio.live.stream.publish.summary;

import dagger.Subcomponent;

/**
 * Injects the summary shown when a published live stream ends.
 */
@Subcomponent
public interface StreamPublishSummaryComponent {

    void inject(StreamPublishSummaryView view);
}
