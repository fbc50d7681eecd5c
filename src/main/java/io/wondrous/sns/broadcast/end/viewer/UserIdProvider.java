package io.wondrous.sns.broadcast.end.viewer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The follow source that the end-viewer suggestions report ("suggested-follow-source").
 */
public final class UserIdProvider implements Factory {

    @Override
    public final Object get() {
        String source = BroadcastEndViewerModule.provideFollowSource();
        Preconditions.checkNotNullFromProvides(source);
        return source;
    }
}
