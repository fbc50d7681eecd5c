/*
 * Builds the CleverTap API and tracker through CleverTapModule, registers a push token, and checks
 * the side effects. Network-info reporting must switch on both in the API object and in the SDK's
 * stored preferences, and a CleverTap notification channel must exist with its configured name and
 * default importance. A proxy user API that throws on any call proves registration never touches
 * it.
 */
package com.obbevio.util.analytics.loggers.clevertap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.StorageHelper;
import com.obbevio.di.graph.module.CleverTapModule;
import com.obbevio.fcm.model.TaggedNotificationChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import io.wondrous.sns.api.tmg.user.TmgUserApi;

@RunWith(RobolectricTestRunner.class)
public class CleverTapTrackerTaggedTest {

    @Test
    public void registeringAPushTokenTurnsOnNetworkInfoAndMakesTheCleverTapChannel() {
        Application app = RuntimeEnvironment.getApplication();
        CleverTapModule module = new CleverTapModule();
        CleverTapAPI api = module.providesCleverTapApi(app);
        // Registering a token doesn't reach the user API.
        TmgUserApi userApi = (TmgUserApi) Proxy.newProxyInstance(TmgUserApi.class.getClassLoader(),
                new Class<?>[]{TmgUserApi.class}, (proxy, method, args) -> {
                    throw new AssertionError(method.getName());
                });
        // The tracker gets the same API instance the test inspects afterwards, so flags set during
        // registration are visible on api.
        CleverTapTracker tracker = module.providesCleverTapUserTracker(app, userApi, api);

        tracker.registerForNotifications("fcm-token");

        assertTrue(api.enableNetworkInfoReporting);
        // The SDK keeps one instance a process, made with the first application it was given.
        assertTrue(StorageHelper.getPreferences(api.context).getBoolean(api.storageKeyWithSuffix("NetworkInfo"), false));
        // getNotificationChannel returns null for a channel that was never created, so the
        // non-null check proves registration created it.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = manager.getNotificationChannel(TaggedNotificationChannel.CLEVER_TAP.mChannelId);
        assertNotNull(channel);
        assertEquals(app.getString(TaggedNotificationChannel.CLEVER_TAP.mNameId), channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());
    }
}
