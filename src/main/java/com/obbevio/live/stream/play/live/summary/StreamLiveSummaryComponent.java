package com.obbevio.live.stream.play.live.summary;

import dagger.Subcomponent;

/**
 * Injects the summary shown when a watched live stream ends.
 */
@Subcomponent
public interface StreamLiveSummaryComponent {

    void inject(StreamLiveSummaryView view);
}
