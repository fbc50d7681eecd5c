/*
 * Checks that tapping the foreground notification ViewerBackgroundManager builds for a viewer
 * opens SnsBroadcastActivity with the watched broadcast's id.
 */
package io.wondrous.sns.broadcast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.obbevio.sns.SnsAppSpecificsTagged;
import com.obbevio.sns.SnsBroadcastActivity;
import com.obbevio.sns.config.AppDefinitionTagged;

import io.wondrous.sns.data.model.SnsVideo;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewerBackgroundManagerTest {

    @Test
    public void tappingTheViewersNotificationReopensTheWatchedBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the application and its app definition are given; every other constructor argument
        // is null.
        SnsAppSpecificsTagged appSpecifics = new SnsAppSpecificsTagged(app, new AppDefinitionTagged(app), null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        // The proxy answers getObjectId with a fixed id and every other method with null.
        SnsVideo broadcast = (SnsVideo) Proxy.newProxyInstance(SnsVideo.class.getClassLoader(),
                new Class<?>[] {SnsVideo.class},
                (proxy, method, args) -> method.getName().equals("getObjectId") ? "broadcast-42" : null);

        Notification notification = new ViewerBackgroundManager(app, appSpecifics, broadcast)
                .createForegroundNotification(app);

        // Robolectric's shadow of the PendingIntent exposes the Intent it was made from, which is
        // what a tap would send.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        // The broadcast id travels under the broadcast_id extra key.
        assertEquals("broadcast-42", opened.getStringExtra("broadcast_id"));
        assertEquals(SnsBroadcastActivity.class.getName(), opened.getComponent().getClassName());
    }
}
