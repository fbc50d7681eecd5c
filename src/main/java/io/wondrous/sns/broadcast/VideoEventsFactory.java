package io.wondrous.sns.broadcast;

import javax.inject.Provider;

/**
 * Makes the live screen's {@link VideoEventsViewModel}, which needs nothing from the graph.
 */
public final class VideoEventsFactory implements Provider<VideoEventsViewModel> {

    @Override
    public VideoEventsViewModel get() {
        return new VideoEventsViewModel();
    }
}
