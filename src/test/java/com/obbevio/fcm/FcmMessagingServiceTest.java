/*
 * Sends a friend-request push to an FcmMessagingService created by Robolectric under the app's own
 * application class, then reads the posted notification back from the shadow NotificationManager.
 */
package com.obbevio.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;
import com.obbevio.R;
import com.obbevio.TaggedApplication;
import com.obbevio.api.v1.model.AlertType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * An incoming push for the logged-in user, handed to the app's messaging service as the push
 * service would: the "message" JSON is parsed and its notification posted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TaggedApplication.class)
public class FcmMessagingServiceTest {

    @Test
    public void aFriendRequestPushPostsItsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        // The stored user id matches target_user_id in the payload below.
        app.getSharedPreferences("auth_storage", Context.MODE_PRIVATE).edit().putString("user_id", "42").commit();

        Bundle data = new Bundle();
        // gcm.alert becomes the content text, others.friend_requests becomes the notification
        // number, and __type__ selects the friend request alert.
        data.putString("message", "{\"target_user_id\":\"42\",\"gcm\":{\"alert\":\"Ann wants to be friends\"},"
                + "\"others\":{\"friend_requests\":3},\"__payload__\":{\"__type__\":\"friend_request\"}}");
        FcmMessagingService service = Robolectric.buildService(FcmMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the ordinal of FRIEND_REQUESTS as its id.
        Notification notification = Shadows.shadowOf(manager).getNotification(AlertType.FRIEND_REQUESTS.ordinal());
        assertNotNull(notification);
        // The title comes from the friends screen's string resource, not from the payload.
        assertEquals(app.getString(R.string.title_activity_friends), Shadows.shadowOf(notification).getContentTitle());
        assertEquals("Ann wants to be friends", Shadows.shadowOf(notification).getContentText());
        // The count 3 comes from friend_requests.
        assertEquals(3, notification.number);
    }
}
