/*
 * Dagger component contract shared by the build variants. It exposes app-wide objects such as the
 * authentication and experiments managers, an executor and caches. It also offers a builder for
 * activity components and members-injection methods for objects that Dagger does not construct
 * itself. Dagger2Base reads authManager here to decide whether a user is signed in.
 */
package com.obbevio.di.graph;

import android.app.Application;
import android.content.Context;

import com.obbevio.TaggedApplication;
import com.obbevio.aspectj.AnalyticsAspect;
import com.obbevio.authentication.AuthenticationManager;
import com.obbevio.data.cache.MemoryCache;
import com.obbevio.di.graph.activity.ActivityComponent;
import com.obbevio.experiments.ExperimentsManager;
import com.obbevio.experiments.StreamExperiments;
import com.obbevio.home.drawer.ShelfDrawerProfileView;
import com.obbevio.image.glide.GlideConfiguration;
import com.obbevio.live.promo.PromotionalBannerView;
import com.obbevio.pinch.PinchpointsSync;
import com.obbevio.text.Stickers;
import com.obbevio.util.analytics.AnalyticsManager;
import com.obbevio.view.location.LocateMeView;
import com.obbevio.view.newsfeed.NewsfeedPostImageCollectionView;
import com.obbevio.view.newsfeed.NewsfeedPostTextView;
import com.obbevio.view.newsfeed.NewsfeedPostVideoView;

import dagger.BindsInstance;

import java.util.concurrent.Executor;

public interface ApplicationComponent {

  /**
   * Its getUserId result decides whether Dagger2Base builds a user component.
   */
  AuthenticationManager authManager();

  ExperimentsManager experimentsManager();

  /**
   * Builder for the activity-level component, reached from this component.
   */
  ActivityComponent.Builder activityComponentBuilder();

  Context context();

  Application application();

  Executor executor();

  MemoryCache objectCache();

  PinchpointsSync pinchPointSync();

  AnalyticsManager analyticsManager();

  StreamExperiments streamExperiments();

  Stickers stickers();

  // Injections

  void inject(ShelfDrawerProfileView target);

  void inject(GlideConfiguration target);

  void inject(NewsfeedPostTextView target);

  void inject(NewsfeedPostVideoView target);

  void inject(PromotionalBannerView target);

  void inject(NewsfeedPostImageCollectionView target);

  void inject(LocateMeView target);

  void inject(TaggedApplication target);

  void inject(AnalyticsAspect target);

  /**
   * Self-typed builder: B is the concrete builder type, so application can return it for chaining
   * before build.
   */
  interface BaseBuilder<T, B extends BaseBuilder<T, B>> {
    T build();
    @BindsInstance B application(Application app);
  }
}
