/*
 * Reads the moments media config from a JSON tree and checks that the given values come through
 * while fields absent from the JSON keep defaults.
 */
package io.wondrous.sns.data.config.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.lantabex.ads.config.ConfigUtils;

import io.wondrous.sns.data.config.MomentsMediaConfig;

import java.util.Collections;

import org.junit.Test;

public class TmgMomentsConfigTest {

    @Test
    public void mediaReadsTheConfiguredMomentsValuesAndKeepsDefaultsForTheRest() {
        TmgMomentsConfig config = new TmgMomentsConfig(ConfigUtils.toConfigContainer(JsonParser.parseString(
                "{\"moments\":{\"media\":{\"enabled\":true,\"uploadChunkSize\":8,\"maxVideoLengthMillis\":15000,"
                        + "\"picker\":{\"cameraEnabled\":true},\"textEditor\":{\"colorPicker\":{\"colors\":[\"#000000\"]}}}}}")));

        MomentsMediaConfig media = config.getMedia();

        assertTrue(media.getEnabled());
        // The uploadChunkSize of 8 is reported in megabytes.
        assertEquals(8, media.getUploadChunkSizeInMegaBytes());
        assertEquals(15000L, media.getMaxVideoLengthMillis());
        // No export quality is configured, so the default of 720p applies.
        assertEquals("720p", media.getVideoPresetExportQuality());
        // The picker block sets only cameraEnabled, so the maximum upload count falls back to 10.
        assertEquals(10, media.getMomentsMediaPickerConfig().getMaxUploadAssetCount());
        assertTrue(media.getMomentsMediaPickerConfig().isCameraEnabled());
        // The text-editor colors stay hex strings in their configured order.
        assertEquals(Collections.singletonList("#000000"), media.getMomentsMediaTextEditorConfig().getColorsInHex());
    }
}
