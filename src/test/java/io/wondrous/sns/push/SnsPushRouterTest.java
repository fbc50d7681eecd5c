/*
 * Checks that a push router delivers a live broadcast push through the handler registered for it.
 * The router gets a logger proxy that returns null from every method and a notification callback
 * that records each builder passed to showNotification. The callback's decorate hands the builder
 * back untouched. The router also gets a factory that makes a fresh NotificationCompat.Builder on
 * a test channel. The two messages sent differ only in their destination, so the handler's choice
 * rests on that value.
 */
package io.wondrous.sns.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.wondrous.sns.logger.SnsLogger;
import io.wondrous.sns.push.live.SnsLiveBroadcastPushHandler;
import io.wondrous.sns.push.notification.SnsNotificationCallback;
import io.wondrous.sns.push.router.SnsPushMessage;
import io.wondrous.sns.push.router.SnsPushRouter;
import sns.plugins.SnsPluginRegistry;

@RunWith(RobolectricTestRunner.class)
public class SnsPushRouterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Builders handed to showNotification, in call order; the test reads their count and builds
     * the first one.
     */
    private final List<NotificationCompat.Builder> shown = new ArrayList<>();

    private final SnsNotificationCallback presenter = new SnsNotificationCallback() {
        @Override
        public void showNotification(SnsPushMessage message, NotificationCompat.Builder builder) {
            shown.add(builder);
        }

        @Override
        public NotificationCompat.Builder decorate(SnsPushMessage message, NotificationCompat.Builder notification) {
            // Hands the builder back unchanged, so this callback does not alter the title and text
            // checked below.
            return notification;
        }
    };

    /**
     * Every logging call returns null and so has no effect; a logger method with a primitive
     * return type would fail on that null.
     */
    private final SnsLogger logger = (SnsLogger) Proxy.newProxyInstance(
            SnsLogger.class.getClassLoader(), new Class<?>[]{SnsLogger.class}, (proxy, method, args) -> null);

    private SnsPushMessage message(String destination) {
        Map<String, String> data = new HashMap<>();
        data.put(SnsPushMessage.KEY_TMG_DESTINATION, destination);
        data.put(SnsPushMessage.KEY_FIRST_NAME, "Ann");
        data.put(SnsPushMessage.KEY_MESSAGE_BODY, "Come and watch");
        return new SnsPushMessage(data);
    }

    @Test
    public void liveBroadcastMessageIsShownByItsHandler() {
        SnsPushRouter router = new SnsPushRouter(logger, presenter, null,
                (message, destination) -> new NotificationCompat.Builder(context, "test"),
                new SnsPluginRegistry());
        router.registerHandler(new SnsLiveBroadcastPushHandler(context), 0);

        // A destination the live handler does not accept makes onMessageReceived return false, and
        // nothing reaches showNotification.
        assertFalse(router.onMessageReceived(message("tmg:live:other")));
        assertTrue(shown.isEmpty());

        assertTrue(router.onMessageReceived(message("tmg:live:broadcast")));
        assertEquals(1, shown.size());
        Notification notification = shown.get(0).build();
        // The expected title is the handler's string resource formatted with the sender's first
        // name from the message data, Ann, and the text is the message body as sent.
        assertEquals(context.getString(sns.push.live.R.string.sns_push_live_broadcast_title, "Ann"),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Come and watch", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
