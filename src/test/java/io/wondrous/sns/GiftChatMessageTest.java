/*
 * Builds GiftChatMessage from a proxied gift message and participant and checks what it exposes:
 * the display text passed in, the gift id taken from the gift's text, the rank from the options,
 * and that a gift counts as sent. showGift is true only when a non-empty gift URL is given.
 */
package io.wondrous.sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.wondrous.sns.data.model.BotwRank;
import io.wondrous.sns.data.model.ChatMessageOptions;
import io.wondrous.sns.data.model.SnsChatParticipant;
import io.wondrous.sns.data.model.SnsGiftMessage;
import io.wondrous.sns.data.model.StreamerType;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Date;

public class GiftChatMessageTest {

    private static GiftChatMessage message(String giftUrl) {
        // The participant proxy answers null to every method.
        SnsChatParticipant participant = (SnsChatParticipant) Proxy.newProxyInstance(
                SnsChatParticipant.class.getClassLoader(), new Class<?>[]{SnsChatParticipant.class}, (p, m, a) -> null);
        // The gift proxy answers only text, participant and creation time; its text gift-7 is what
        // getGiftId is expected to return.
        SnsGiftMessage gift = (SnsGiftMessage) Proxy.newProxyInstance(
                SnsGiftMessage.class.getClassLoader(), new Class<?>[]{SnsGiftMessage.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getText": return "gift-7";
                        case "getParticipant": return participant;
                        case "getCreatedAt": return new Date(0);
                        default: return null;
                    }
                });
        ChatMessageOptions options = new ChatMessageOptions(BotwRank.GOLD, null, null, StreamerType.SINGLE);
        return new GiftChatMessage(gift, options, "sent a rose", giftUrl);
    }

    @Test
    public void giftIsShownOnlyWithAUrlAndTheLineCarriesTheGiftsText() {
        GiftChatMessage withUrl = message("https://example.com/rose.png");
        assertTrue(withUrl.showGift());
        assertEquals("sent a rose", withUrl.getMessage());
        assertEquals("gift-7", withUrl.getGiftId());
        assertEquals(BotwRank.GOLD, withUrl.getBotwRank());
        assertTrue(withUrl.hasSentGift());

        // Both an empty string and null count as having no gift URL.
        assertFalse(message("").showGift());
        assertFalse(message(null).showGift());
    }
}
