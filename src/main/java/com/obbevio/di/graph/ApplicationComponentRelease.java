/*
 * Release-build root component: a singleton-scoped Dagger graph assembled from the listed modules.
 * Several features pair a shared module with a release-specific one. Dagger2 builds it through the
 * nested Builder with the Application, then calls userFactory to open per-user components.
 */
package com.obbevio.di.graph;

import com.obbevio.di.graph.module.AnalyticsModule;
import com.obbevio.di.graph.module.AnalyticsReleaseModule;
import com.obbevio.di.graph.module.Api1Module;
import com.obbevio.di.graph.module.Api1ReleaseModule;
import com.obbevio.di.graph.module.Api2Module;
import com.obbevio.di.graph.module.ApplicationModule;
import com.obbevio.di.graph.module.ApplicationReleaseModule;
import com.obbevio.di.graph.module.BindingContentProviderModule;
import com.obbevio.di.graph.module.CasprServiceModule;
import com.obbevio.di.graph.module.ExperimentsModule;
import com.obbevio.di.graph.module.ImagesModule;
import com.obbevio.di.graph.module.NavigationModule;
import com.obbevio.di.graph.module.PreferenceModule;
import com.obbevio.di.graph.module.SnsModuleRelease;
import com.obbevio.di.graph.module.SocketIoModule;
import com.obbevio.di.graph.module.SocketIoModuleRelease;
import com.obbevio.di.graph.user.UserComponent;
import com.obbevio.di.graph.user.UserComponentRelease;
import com.obbevio.giphy.GiphyApiLibraryModule;
import com.obbevio.service.BindingServiceModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
    AndroidInjectionModule.class,

    ApplicationModule.class,
    ApplicationReleaseModule.class,

    AnalyticsModule.class,
    AnalyticsReleaseModule.class,

    Api1Module.class,
    Api1ReleaseModule.class,
    Api2Module.class,

    BindingServiceModule.class,
    BindingContentProviderModule.class,

    CasprServiceModule.class,

    ExperimentsModule.class,
    GiphyApiLibraryModule.class,
    ImagesModule.class,

    NavigationModule.class,
    PreferenceModule.class,

    SocketIoModule.class,
    SocketIoModuleRelease.class,
    SnsModuleRelease.class
})
public interface ApplicationComponentRelease extends ApplicationComponent {

  // Builder for the release user component, offered next to the id-keyed factory below.
  UserComponentRelease.Builder userComponentBuilder();

  // Dagger2.createUserComponent calls get on this factory with the user id.
  UserComponent.Factory userFactory();

  // Inherits build and application from BaseBuilder, so it needs no members of its own.
  @Component.Builder
  interface Builder extends BaseBuilder<ApplicationComponentRelease, Builder> {}
}
