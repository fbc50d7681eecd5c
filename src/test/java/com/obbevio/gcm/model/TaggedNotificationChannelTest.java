/*
 * Checks that the CHAT channel takes its vibration setting from the user's preferences: with the
 * vibrate key stored as false the channel does not vibrate, while lights, for which no key is
 * written, stay on.
 */
package com.obbevio.gcm.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.content.Context;

import com.obbevio.preferences.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaggedNotificationChannelTest {

    @Test
    public void aChannelFollowsTheUsersVibrateAndLightSettings() {
        Context context = RuntimeEnvironment.getApplication();
        UserPreferences preferences =
                new UserPreferences(context.getSharedPreferences("user", Context.MODE_PRIVATE));
        // apply updates the in-memory preferences at once, so the channel built next already reads
        // false.
        preferences.edit().putBoolean("pref_key_notification_vibrate", false).apply();

        NotificationChannel channel =
                TaggedNotificationChannel.CHAT.createNotificationChannel(context, preferences);

        assertFalse(channel.shouldVibrate());
        assertTrue(channel.shouldShowLights());
    }
}
