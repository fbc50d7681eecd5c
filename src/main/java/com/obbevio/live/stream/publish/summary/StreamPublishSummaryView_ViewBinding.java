/*
 * Connects the summary view's widget fields and click handlers to its inflated layout;
 * ButterKnife.bind returns this object. The constructor looks up each required view, failing if
 * one is missing or has the wrong type. It also routes the replay and close buttons to the
 * presenter through debounced listeners. unbind clears every field and listener, and a second call
 * throws.
 */
package com.obbevio.live.stream.publish.summary;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbevio.R;

public class StreamPublishSummaryView_ViewBinding implements Unbinder {
  public StreamPublishSummaryView target;

  /**
   * Both click views are kept so that unbind can remove the listeners from the same views.
   */
  public View summaryActionView;

  public View closeView;

  @UiThread
  public StreamPublishSummaryView_ViewBinding(StreamPublishSummaryView target, View source) {
    this.target = target;

    View view;
    target.mStreamPhotoView = Utils.findRequiredViewAsType(source, R.id.streamCoverPhoto, "field 'mStreamPhotoView'", ImageView.class);
    target.mStreamSummaryTitle = Utils.findRequiredViewAsType(source, R.id.streamSummaryTitle, "field 'mStreamSummaryTitle'", TextView.class);
    target.mStreamSummaryDesc = Utils.findRequiredViewAsType(source, R.id.streamSummaryDesc, "field 'mStreamSummaryDesc'", TextView.class);
    target.mViewersCountView = Utils.findRequiredViewAsType(source, R.id.viewersCount, "field 'mViewersCountView'", TextView.class);
    target.mApplauseCountView = Utils.findRequiredViewAsType(source, R.id.applauseCount, "field 'mApplauseCountView'", TextView.class);
    target.mStreamDurationView = Utils.findRequiredViewAsType(source, R.id.streamDuration, "field 'mStreamDurationView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.streamSummaryAction, "field 'mStreamReplayButton' and method 'onStreamSummaryActionClick'");
    target.mStreamReplayButton = Utils.castView(view, R.id.streamSummaryAction, "field 'mStreamReplayButton'", Button.class);
    summaryActionView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a double tap produces one replay request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getPresenter().viewReplaysSelected();
      }
    });
    // These two ids come from a different R class than the other lookups.
    target.mLoadingView = Utils.findRequiredView(source, com.obbevio.live.R.id.loadingView, "field 'mLoadingView'");
    target.mContentView = Utils.findRequiredView(source, com.obbevio.live.R.id.contentView, "field 'mContentView'");
    view = Utils.findRequiredView(source, R.id.streamClose, "method 'onStreamCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getPresenter().closeSelected();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamPublishSummaryView target = this.target;
    // target doubles as the bound flag, where null means already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStreamPhotoView = null;
    target.mStreamSummaryTitle = null;
    target.mStreamSummaryDesc = null;
    target.mViewersCountView = null;
    target.mApplauseCountView = null;
    target.mStreamDurationView = null;
    target.mStreamReplayButton = null;
    target.mLoadingView = null;
    target.mContentView = null;

    summaryActionView.setOnClickListener(null);
    summaryActionView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
