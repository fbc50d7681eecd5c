package io.wondrous.sns.data.rx;

import androidx.annotation.Nullable;

import io.wondrous.sns.data.model.SnsVideoViewer;

/**
 * What joining a broadcast as a viewer gave: the broadcast joined and the viewer made for it.
 */
public class BroadcastViewResult {

    public final String broadcastId;

    @Nullable
    public final SnsVideoViewer viewer;

    public BroadcastViewResult(String broadcastId, @Nullable SnsVideoViewer viewer) {
        this.broadcastId = broadcastId;
        this.viewer = viewer;
    }
}
