/*
 * Implements the OnStreamShowSummary callback, whose single method is handed a Stream when
 * invoked.
 */
package com.obbevio.live.stream.publish.flow;

import com.obbevio.api.v1.model.Stream;
import com.obbevio.live.stream.publish.player.OnStreamShowSummary;

public class StreamPublishFlowView$2 implements OnStreamShowSummary {
    @Override
    public void onStreamShowSummary(Stream stream) {
        throw null;
    }
}
