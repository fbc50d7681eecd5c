/*
 * Checks that UnsupportedFeatureActionDeserializer reads incompatibleAction by enum name and falls
 * back to IGNORE for an unknown string or a non-string value instead of failing.
 */
package io.wondrous.sns.data.tmg.converter;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.wondrous.sns.data.messages.TmgTreasureDropRealtimeMessage;
import io.wondrous.sns.data.model.UnsupportedFeatureAction;

import org.junit.Test;

public class UnsupportedFeatureActionDeserializerTest {

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(UnsupportedFeatureAction.class, new UnsupportedFeatureActionDeserializer())
            .create();

    @Test
    public void realtimeMessageReadsItsIncompatibleActionByName() {
        // The JSON value has no underscores, yet it maps to INCOMPATIBLE_STATE_SCREEN.
        TmgTreasureDropRealtimeMessage message = gson.fromJson(
                "{\"incompatibleAction\":\"INCOMPATIBLESTATESCREEN\"}", TmgTreasureDropRealtimeMessage.class);
        assertEquals(UnsupportedFeatureAction.INCOMPATIBLE_STATE_SCREEN, message.getIncompatibleAction());
        // application is absent from the JSON, so treasuredrop comes from the message class
        // itself.
        assertEquals("treasuredrop", message.getApplication());
    }

    @Test
    public void unknownOrNonStringActionIsIgnored() {
        assertEquals(UnsupportedFeatureAction.IGNORE, gson.fromJson(
                "{\"incompatibleAction\":\"reload\"}", TmgTreasureDropRealtimeMessage.class).getIncompatibleAction());
        // A number is not an error either; it yields IGNORE, like the unknown name reload.
        assertEquals(UnsupportedFeatureAction.IGNORE, gson.fromJson(
                "{\"incompatibleAction\":5}", TmgTreasureDropRealtimeMessage.class).getIncompatibleAction());
    }
}
