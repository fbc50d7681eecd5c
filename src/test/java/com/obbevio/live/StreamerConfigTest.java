/*
 * Pins StreamerConfig.defaultParams: a 600 kbps video bitrate allowed to range from 200 to 1000, a
 * 24 fps target and a target resolution of 0.
 */
package com.obbevio.live;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StreamerConfigTest {

    @Test
    public void defaultParamsBuildWithTheLowBitrateProfile() {
        StreamerParams params = StreamerConfig.defaultParams;

        assertEquals(600, params.videoKBitrate());
        assertEquals(200, params.videoKBitrateMin());
        assertEquals(1000, params.videoKBitrateMax());
        assertEquals(24, params.targetFps());
        assertEquals(0, params.targetResolution());
    }
}
