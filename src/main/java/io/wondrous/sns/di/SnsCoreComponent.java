/*
 * Dagger component interface for core app services. Its builder binds the image loader, app
 * specifics, an optional location manager, the tracker and the Application as instances. The
 * component exposes those, plus services built from them such as the economy manager, the OAuth
 * manager and the main looper.
 */
package io.wondrous.sns.di;

import android.app.Application;
import android.os.Looper;

import androidx.annotation.Nullable;

import io.wondrous.sns.OAuthManager;
import io.wondrous.sns.SnsAppSpecifics;
import io.wondrous.sns.SnsEconomyManager;
import io.wondrous.sns.SnsImageLoader;
import io.wondrous.sns.location.SnsLocationManager;
import io.wondrous.sns.tracker.SnsTracker;

import java.util.Set;

import javax.inject.Named;

import dagger.BindsInstance;
import dagger.Component;

@Component
public interface SnsCoreComponent {

    @Component.Builder
    interface Builder {

        @BindsInstance
        Builder imageLoader(SnsImageLoader imageLoader);

        @BindsInstance
        Builder appSpecifics(SnsAppSpecifics appSpecifics);

        @BindsInstance
        Builder locationManager(@FromBuilder @Nullable SnsLocationManager locationService);

        @BindsInstance
        Builder tracker(@FromBuilder SnsTracker tracker);

        @BindsInstance
        Builder appContext(Application application);

        SnsCoreComponent build();
    }

    SnsImageLoader imageLoader();

    SnsAppSpecifics appSpecifics();

    SnsLocationManager locationManager();

    OAuthManager oauthHelper();

    SnsEconomyManager economyManager();

    /**
     * The "from-core" qualifier makes this set a separate binding from any unqualified
     * Set<SnsTracker>.
     */
    @Named("from-core")
    Set<SnsTracker> trackers();

    Looper looper();
}
