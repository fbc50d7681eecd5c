/*
 * Binds the replay HUD's views and click handlers, and undoes that on unbind. The options button
 * opens the report popup and the close button asks the presenter to close; both listeners debounce
 * rapid repeated taps.
 */
package com.obbevio.live.stream.play.replay.hud;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.live.widget.LiveInfoView;

public class StreamReplayHudView_ViewBinding implements Unbinder {
  public StreamReplayHudView target;

  public View optionsMenuView;

  public View closeView;

  @UiThread
  public StreamReplayHudView_ViewBinding(final StreamReplayHudView target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id or the view has the wrong
    // type.
    target.mLiveInfoView = Utils.findRequiredViewAsType(source, R.id.live_info, "field 'mLiveInfoView'", LiveInfoView.class);
    view = Utils.findRequiredView(source, R.id.live_options_menu, "field 'mOptionsView' and method 'onOptionsMenuClick'");
    target.mOptionsView = Utils.castView(view, R.id.live_options_menu, "field 'mOptionsView'", ImageView.class);
    optionsMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Anchors the popup at the tapped button.
        target.reportBroadcastPopup.show(clicked, null);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_video_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getPresenter().close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamReplayHudView target = this.target;
    // A second unbind is an error, so callers must unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveInfoView = null;

    // Listeners are cleared so the views stop holding the HUD view through their click handlers.
    optionsMenuView.setOnClickListener(null);
    optionsMenuView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
