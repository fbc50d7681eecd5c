/*
 * Supplies release-build bindings: an image quality tier from the device's memory class, the FCM
 * message handler and intent processor, fixed identifiers and keys, the experiment sync name,
 * three test-ad preferences left null, the Sinch verification config and the user component
 * factory. All providers are static. Most are singletons built once per component, while the sync
 * name, PoProvider and Tracer are unscoped and built on each injection.
 */
package com.obbevio.di.graph.module;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

import com.sinch.verification.Config;
import com.sinch.verification.SinchVerification;
import com.obbevio.annotations.GoogleClientId;
import com.obbevio.di.graph.UserFactoryRelease;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.annotations.ScopeGlobal;
import com.obbevio.fcm.FcmHandler;
import com.obbevio.fcm.FcmHandlerImpl;
import com.obbevio.fcm.FcmIntentProcessor;
import com.obbevio.fcm.IntentProcessor;
import com.obbevio.fcm.gson.FcmConverter;
import com.obbevio.image.TaggedImageLoader;
import com.obbevio.navigation.route.TaggedRouter;
import com.obbevio.image.DeviceType;
import com.obbevio.image.interfaces.DeviceConfig;
import com.obbevio.preferences.BooleanPreference;
import com.obbevio.service.interfaces.IMessagesService;
import com.obbevio.util.trace.Tracer;

import dagger.Module;
import dagger.Provides;

import app.image.ImageQualitySetting;

import graph.ZkWrapperImpl;

import app.image2.ImageQuality;
import app.image2.ImageLoader;

import javax.inject.Named;
import javax.inject.Singleton;

import providers.DefaultPoProvider;
import providers.PoProvider;

import push.FcmConfig;

import sns.broadcast.AppSettings;

import wrappers.ZkConfig;
import wrappers.ZkWrapper;

@Module
public class ApplicationReleaseModule {

    @Provides
    @Singleton
    public static ImageQualitySetting provideDeviceTier(Context context) {
        ImageQuality deviceTier = ImageQuality.LOW;
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getMemoryClass() is the per-app heap limit in megabytes. Up to 32 gives LOW, 33 to 127
        // gives MEDIUM, and 128 and up gives HIGH; for example, 64 gives MEDIUM and 256 gives
        // HIGH. The LOW set first is always replaced by one of the branches.
        final int memoryClass = activityManager.getMemoryClass();
        if (memoryClass <= 32) {
            deviceTier = ImageQuality.LOW;
        } else if (memoryClass < 128) {
            deviceTier = ImageQuality.MEDIUM;
        } else {
            deviceTier = ImageQuality.HIGH;
        }
        return deviceTier;
    }

    @Provides
    @Singleton
    @Named("fcm")
    public static FcmHandler provideFcmHandler(
        Context context,
        FcmConfig fcmConfig,
        ImageLoader imageLoader,
        AppSettings appSettings,
        @ScopeGlobal IMessagesService messagesService
    ) {
        // The Application comes from the context's getApplicationContext(), so the handler holds
        // no Activity.
        return new FcmHandlerImpl(
            (Application) context.getApplicationContext(),
            fcmConfig,
            imageLoader,
            appSettings,
            messagesService
        );
    }
    @Provides
    @Singleton
    public static IntentProcessor provideFcmIntentProcessor(
        Context context,
        FcmConverter fcmConverter,
        TaggedImageLoader imageLoader,
        TaggedRouter router,
        @ScopeGlobal IMessagesService messagesService
    ) {
        return new FcmIntentProcessor(
            (Application) context.getApplicationContext(),
            fcmConverter,
            imageLoader,
            router,
            messagesService
        );
    }

    @Provides
    @Singleton
    @GoogleClientId
    public static String provideGoogleClientId() {
        return "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
    }

    @Provides
    @Named("experiment-sync-name")
    public static String providesExperimentSyncName() {
        return "tagged_sync_experiments";
    }

    @Provides
    @Named("nimbus-provider-test-ads")
    @Singleton
    @Nullable
    public static BooleanPreference provideNimbusProviderTestAds() {
        // This test-ads setting is null in release, as are the two below. @Nullable lets Dagger
        // inject that null, so every injection site must also be marked nullable.
        return null;
    }

    @Provides
    @Named("nimbus-test-ads")
    @Singleton
    @Nullable
    public static BooleanPreference provideNimbusTestAds() {
        return null;
    }

    @Provides
    @Named("ads-by-privacy")
    @Singleton
    @Nullable
    public static BooleanPreference provideAdsByPrivacy() {
        return null;
    }

    @Provides
    @Singleton
    public static Config providesSinchConfig(Application application) {
        // Built once with the application as its context.
        return SinchVerification.config()
            .applicationKey("YOUR_SINCH_APPLICATION_KEY")
            .context(application)
            .build();
    }

    @Provides
    public static PoProvider provideDefaultPo() {
        // Unscoped, so each injection gets a new DefaultPoProvider.
        return new DefaultPoProvider();
    }

    @Provides
    @Singleton
    public static ZkWrapper provideZkWrapper(ZkConfig zkConfig) {
        return new ZkWrapperImpl(zkConfig);
    }

    @Provides
    @Singleton
    public static DeviceConfig provideDeviceConfig(Context context) {
        // The device type is detected once, when the singleton is first created.
        return DeviceType.detectForContext(context);
    }

    @Provides
    public static Tracer providesTracer() {
        // Unscoped, so each injection gets a new Tracer.
        return new Tracer();
    }

    @Provides
    @Singleton
    public static UserComponent.Factory providesUserFactory(UserComponentRelease.Builder builder) {
        // Callers ask for UserComponent.Factory and get one backed by the release builder.
        return new UserFactoryRelease(builder);
    }
}
