package io.wondrous.sns.broadcast.end.viewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The broadcast source that the end-viewer suggestions report ("suggested-broadcast-source").
 */
public final class SessionIdProvider implements Factory {

    @Override
    public final Object get() {
        String source = BroadcastEndViewerModule.provideBroadcastSource();
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }
}
