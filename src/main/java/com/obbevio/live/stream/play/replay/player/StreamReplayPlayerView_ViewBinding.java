/*
 * Binds the replay player's five views onto its fields and clears them again on unbind; no click
 * handlers are attached.
 */
package com.obbevio.live.stream.play.replay.player;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.live.widget.StreamPlayerOverlayView;
import com.obbevio.live.widget.StreamPlayerView;
import com.obbevio.live.widget.player.MediaController;

public class StreamReplayPlayerView_ViewBinding implements Unbinder {
  public StreamReplayPlayerView target;

  @UiThread
  public StreamReplayPlayerView_ViewBinding(StreamReplayPlayerView target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing an id or using the wrong type fails here at
    // bind time.
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.stream_player_view, "field 'mVideoView'", StreamPlayerView.class);
    target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    target.mCoverImageView = Utils.findRequiredViewAsType(source, R.id.live_play_cover, "field 'mCoverImageView'", ImageView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.stream_media_controller, "field 'mMediaController'", MediaController.class);
    target.mPlayerOverlayView = Utils.findRequiredViewAsType(source, R.id.stream_player_overlay, "field 'mPlayerOverlayView'", StreamPlayerOverlayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamReplayPlayerView target = this.target;
    // Unbinding twice throws, which is why the player view nulls its unbinder after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields become null, so player view code running after unbind must check them, as its
    // delayed and margin helpers do.
    target.mVideoView = null;
    target.mLoadingView = null;
    target.mCoverImageView = null;
    target.mMediaController = null;
    target.mPlayerOverlayView = null;
  }
}
