/*
 * Holds the graph for one activity of a logged-in user. Its builder binds a FragmentActivity, and
 * the component then hands out that activity, builders for the activity's local graph and two
 * fragment graphs, stream feature graphs, and field injection for a view, a layout delegate and a
 * store lifecycle. Child graphs made from it see the FragmentActivity and every binding this graph
 * can reach. Bindings marked with its scope are made once per component instance, so each activity
 * gets a fresh set.
 */
package com.obbevio.di.graph.user.activity;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import com.obbevio.di.graph.user.activity.fragment1.SettingsFragmentUserComponent;
import com.obbevio.di.graph.user.activity.fragment4.FragmentUserComponent;
import com.obbevio.di.scope.ActivityUserScope;
import com.obbevio.live.browse.view.StreamBrowseComponent;
import com.obbevio.live.stream.gifts.StreamGiftComponent;
import com.obbevio.live.stream.play.flow.StreamPlayFlowComponent;
import com.obbevio.live.stream.play.live.hud.StreamLiveHudComponent;
import com.obbevio.live.stream.play.live.player.StreamLivePlayerComponent;
import com.obbevio.live.stream.play.live.summary.StreamLiveSummaryComponent;
import com.obbevio.live.stream.profile.StreamProfileComponent;
import com.obbevio.live.stream.publish.summary.StreamPublishSummaryComponent;
import com.obbevio.live.stream.viewers.StreamViewersComponent;
import com.obbevio.live.widget.StreamStatusView;
import com.obbevio.store.lifecycles.GooglePlayLifeCycle;
import com.obbevio.view.user.UserLayoutDelegate;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * The graph of one activity for the logged-in user.
 */
@ActivityUserScope
@Subcomponent
public interface ActivityUserComponent {

  /**
   * Asks for the Activity key, which Dagger keeps apart from the FragmentActivity that the builder
   * binds, so this resolves only through a separate binding that maps one to the other.
   */
  Activity activity();

  ActivityUserLocalComponent.Builder activityUserLocalComponentBuilder();

  SettingsFragmentUserComponent.Builder settingsFragmentUserComponentBuilder();

  FragmentUserComponent.Builder fragmentUserComponentBuilder();

  void inject(StreamStatusView view);

  StreamPlayFlowComponent playFlowComponent();

  StreamBrowseComponent streamBrowseComponent();

  StreamGiftComponent streamGiftComponent();

  StreamLiveHudComponent streamLiveHudComponent();

  StreamLivePlayerComponent streamLivePlayerComponent();

  StreamLiveSummaryComponent streamLiveSummaryComponent();

  StreamProfileComponent streamProfileComponent();

  StreamPublishSummaryComponent streamPublishSummaryComponent();

  StreamViewersComponent streamViewersComponent();

  void inject(UserLayoutDelegate delegate);

  void inject(GooglePlayLifeCycle cycle);

  @Subcomponent.Builder
  interface Builder {
    /**
     * Must be called before build(): the generated builder throws if this instance was never set,
     * and it refuses null.
     */
    @BindsInstance
    Builder activity(FragmentActivity activity);

    ActivityUserComponent build();
  }
}
