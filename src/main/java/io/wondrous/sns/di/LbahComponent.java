package io.wondrous.sns.di;

import io.wondrous.sns.BroadcastViewerFragment;
import io.wondrous.sns.LiveBroadcastActivityHelper;

/**
 * Activity-level component of the broadcast viewer.
 */
public interface LbahComponent {
    void inject(BroadcastViewerFragment fragment);

    void inject(LiveBroadcastActivityHelper helper);
}
