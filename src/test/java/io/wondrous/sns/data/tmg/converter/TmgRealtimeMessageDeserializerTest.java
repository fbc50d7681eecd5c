/*
 * Reads realtime messages with a Gson built from the primary and secondary type adapter factories,
 * which pick the concrete class from the application and type fields together. The same type,
 * started, yields a date message under nextDate and, after convertRealtimeMessage, a next-guest
 * started message under nextGuest. A pair that no class matches is read as TmgUnknownMessage.
 */
package io.wondrous.sns.data.tmg.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meetme.util.time.SnsClock;

import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.data.di.PrimaryTypeAdaptersFactory;
import io.wondrous.sns.data.di.SecondaryTypeAdaptersFactory;
import io.wondrous.sns.data.messages.TmgNextDateStartedMessage;
import io.wondrous.sns.data.messages.TmgRealtimeMessage;
import io.wondrous.sns.data.messages.TmgUnknownMessage;
import io.wondrous.sns.data.model.nextguest.NextGuestAllowRepeats;
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestStartedMessage;
import io.wondrous.sns.data.realtime.RealtimeMessage;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.logger.SnsLogger;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class TmgRealtimeMessageDeserializerTest {

    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null));
    }

    /**
     * Both factories are registered on one Gson, which the converter also receives.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(PrimaryTypeAdaptersFactory.create().get())
            .registerTypeAdapterFactory(SecondaryTypeAdaptersFactory.create().get())
            .create();

    private final TmgConverter converter = new TmgConverter(unused(SnsLogger.class), new ServerDelayManager(),
            new TmgDpiResolver(null), gson, new SnsClock(), unused(ProductUrl.class));

    @Test
    public void theSameTypeIsReadWithinItsApplication() {
        // Read only; the date message is checked by its class and not converted.
        TmgRealtimeMessage date = gson.fromJson("{\"application\":\"nextDate\",\"type\":\"started\","
                + "\"gameId\":\"d1\"}", TmgRealtimeMessage.class);
        // The nextGuest message is converted, and allowRepeats favorites becomes the FAVORITES
        // enum in its game data.
        RealtimeMessage guest = converter.convertRealtimeMessage(gson.fromJson("{\"application\":\"nextGuest\","
                + "\"type\":\"started\",\"incompatibleAction\":\"ignore\",\"gameId\":\"g1\",\"allowRepeats\":\"favorites\"}", TmgRealtimeMessage.class));

        assertTrue(date instanceof TmgNextDateStartedMessage);
        NextGuestStartedMessage started = (NextGuestStartedMessage) guest;
        assertEquals("g1", started.getGameId());
        assertEquals(NextGuestAllowRepeats.FAVORITES, started.getGameData().getAllowRepeats());
    }

    @Test
    public void aMessageOfNoKnownClassKeepsItsText() {
        TmgRealtimeMessage message = gson.fromJson("{\"application\":\"nextGuest\",\"type\":\"fireworks\"}",
                TmgRealtimeMessage.class);

        // The unknown message keeps the input JSON text exactly, with the same key order and no
        // spaces.
        assertEquals("{\"application\":\"nextGuest\",\"type\":\"fireworks\"}", ((TmgUnknownMessage) message).getMessage());
    }
}
