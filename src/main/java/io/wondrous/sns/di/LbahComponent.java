package io.wondrous.sns.di;

import io.wondrous.sns.BroadcastViewerFragment;

/**
 * Activity-level component of the broadcast viewer.
 */
public interface LbahComponent {
    void inject(BroadcastViewerFragment fragment);
}
