/*
 * Converts shared chat messages that Gson reads with TmgSharedMessageDeserializer registered for
 * TmgSharedChatMessage, and the same Gson instance is handed to the TmgConverter under test.
 * convert wraps a message body in a fixed envelope and passes the parsed message with c1 to
 * convertSharedChatMessage. A text body becomes a TextSharedChatMessage and an unrecognised body
 * an UnsupportedSharedChatMessage.
 */
package io.wondrous.sns.data.tmg.converter;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meetme.util.time.SnsClock;

import io.wondrous.sns.api.tmg.common.TmgDpiResolver;
import io.wondrous.sns.api.tmg.di.ServerDelayManager;
import io.wondrous.sns.api.tmg.sharedchat.TmgSharedMessageDeserializer;
import io.wondrous.sns.api.tmg.sharedchat.model.TmgSharedChatMessage;
import io.wondrous.sns.data.model.sharedchat.SharedChatMessage;
import io.wondrous.sns.data.model.sharedchat.TextSharedChatMessage;
import io.wondrous.sns.data.model.sharedchat.UnsupportedSharedChatMessage;
import io.wondrous.sns.economy.ProductUrl;
import io.wondrous.sns.logger.SnsLogger;

import java.lang.reflect.Proxy;

import org.junit.Test;

public class TmgConverterSharedChatTest {

    private static <T> T unused(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> null));
    }

    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(TmgSharedChatMessage.class, new TmgSharedMessageDeserializer())
            .create();

    private final TmgConverter converter = new TmgConverter(unused(SnsLogger.class), new ServerDelayManager(),
            new TmgDpiResolver(null), gson, new SnsClock(), unused(ProductUrl.class));

    private SharedChatMessage convert(String body) {
        // The envelope fixes the id, sender u1 and timestamp; only the body varies between tests.
        TmgSharedChatMessage msg = gson.fromJson(
                "{\"id\":\"m1\",\"senderId\":\"u1\",\"timestamp\":1700000000,\"body\":" + body + "}",
                TmgSharedChatMessage.class);
        return converter.convertSharedChatMessage(msg, "c1");
    }

    @Test
    public void convertsATextMessageFromTheApi() {
        TextSharedChatMessage text = (TextSharedChatMessage) convert("{\"text\":\"hi\"}");

        assertEquals("hi", text.getText());
        assertEquals("u1", text.getSenderId());
        // The envelope's timestamp 1700000000 is expected as 1700000000000 milliseconds, so it is
        // read as seconds and multiplied by 1000.
        assertEquals(1700000000000L, text.getTimestamp().getTime());
    }

    @Test
    public void keepsAnUnsupportedBodyAsItsJson() {
        UnsupportedSharedChatMessage unsupported = (UnsupportedSharedChatMessage) convert("{\"poll\":1}");

        // The body is expected back as its compact JSON text, unchanged.
        assertEquals("{\"poll\":1}", unsupported.getBody());
    }
}
