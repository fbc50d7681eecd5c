/*
 * ButterKnife binding that fills the view's four bound fields from the source layout by id when
 * constructed and nulls them on unbind. The findRequired helpers throw if a view is missing or of
 * the wrong type, so the layout must contain all four ids.
 */
package com.obbevio.live.stream.play.live.player;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.live.widget.StreamPlayerOverlayView;
import com.obbevio.live.widget.StreamPlayerView;

public class StreamLivePlayerView_ViewBinding implements Unbinder {
  public StreamLivePlayerView target;
  
  @UiThread
  public StreamLivePlayerView_ViewBinding(StreamLivePlayerView target, View source)
  {
    this.target = target;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.stream_player_view, "field 'mVideoView'", StreamPlayerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.live_play_cover, "field 'mCoverImageView'", ImageView.class);
    target.mPlayerOverlayView = Utils.findRequiredViewAsType(source, R.id.stream_player_overlay, "field 'mPlayerOverlayView'", StreamPlayerOverlayView.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    StreamLivePlayerView target = this.target;
    // unbind works once: target is cleared first, so a second call finds null and throws
    // IllegalStateException.
    if (target != null)
    {
      this.target = null;
      target.mVideoView = null;
      target.mLoadingView = null;
      target.mCoverImageView = null;
      target.mPlayerOverlayView = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
