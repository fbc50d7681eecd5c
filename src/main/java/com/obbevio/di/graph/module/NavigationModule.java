/*
 * Binds navigation. Navigator and DeepLinkNavigator are singletons on the application context. The
 * NavigationDelegate and NavigationHandler interfaces are aliased to BrowseDeepLinkProvider and
 * DeepLinkModule, which must themselves be injectable.
 */
package com.obbevio.di.graph.module;

import android.content.Context;

import com.obbevio.navigation.DeepLinkNavigator;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import deeplink.BrowseDeepLinkProvider;
import deeplink.DeepLinkModule;

import javax.inject.Singleton;

import navigation.NavigationDelegate;
import navigation.NavigationHandler;
import navigation.Navigator;

@Module
public abstract class NavigationModule {

    @Provides
    @Singleton
    public static Navigator provideNavigator(Context context) {
        return new Navigator(context);
    }

    @Provides
    @Singleton
    public static DeepLinkNavigator providesDeepLinkNavigator(Context context) {
        return new DeepLinkNavigator(context);
    }

    /**
     * Unscoped alias, so the instance's lifetime follows BrowseDeepLinkProvider's own binding.
     */
    @Binds
    public abstract NavigationDelegate bindNavigationDelegate(BrowseDeepLinkProvider module);

    @Binds
    public abstract NavigationHandler bindNavigationHandler(DeepLinkModule deepLinkModule);
}
