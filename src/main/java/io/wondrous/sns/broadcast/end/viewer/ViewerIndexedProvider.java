package io.wondrous.sns.broadcast.end.viewer;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Reads one of the end-viewer screen's arguments from the fragment the wrapped provider gives:
 * index 0 the broadcast id, index 1 whether the viewer follows the streamer.
 */
public final class ViewerIndexedProvider implements Factory {
    public final Provider fragmentProvider;

    public final int index;

    public ViewerIndexedProvider(Provider fragmentProvider, int index) {
        this.fragmentProvider = fragmentProvider;
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (index) {
            case 0: {
                String broadcastId = BroadcastEndViewer.BroadcastEndViewerModule.providesBroadcastId((Fragment) fragmentProvider.get());
                Preconditions.checkNotNullFromProvides(broadcastId);
                return broadcastId;
            }
            case 1:
                return BroadcastEndViewer.BroadcastEndViewerModule.providesIsFollowing((Fragment) fragmentProvider.get());
            default:
                throw new AssertionError(index);
        }
    }
}
