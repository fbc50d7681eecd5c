/*
 * Binds StreamLiveSummaryView's child views by resource id, wires its two click handlers, and
 * undoes both in unbind. The constructor looks up each required view, throwing if an id is missing
 * or has the wrong type, and stores it on the target. It also keeps the message and close buttons
 * so their listeners can be cleared later. Clicks go to the target's presenter: the message button
 * calls sendMessage and the close button calls closeSelected.
 */
package com.obbevio.live.stream.play.live.summary;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.live.widget.StreamFriendButton;
import com.obbevio.view.NumberTextView;

public class StreamLiveSummaryView_ViewBinding implements Unbinder {
  public StreamLiveSummaryView view;

  public View messageButton;
  public View closeButton;
  @UiThread
  public StreamLiveSummaryView_ViewBinding(final StreamLiveSummaryView target, View source) {
    this.view = target;

    target.mStreamBroadcasterPhotoView = Utils.findRequiredViewAsType(source, R.id.streamBroadcasterPhoto, "field 'mStreamBroadcasterPhotoView'", ImageView.class);
    target.mViewersCountView = Utils.findRequiredViewAsType(source, R.id.viewersCount, "field 'mViewersCountView'", NumberTextView.class);
    target.mApplauseCountView = Utils.findRequiredViewAsType(source, R.id.applauseCount, "field 'mApplauseCountView'", NumberTextView.class);
    target.mStreamStartTimeView = Utils.findRequiredViewAsType(source, R.id.streamStartTime, "field 'mStreamStartTimeView'", NumberTextView.class);
    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.userName, "field 'mUserNameView'", NumberTextView.class);
    target.mNumberBroadcasts = Utils.findRequiredViewAsType(source, R.id.numberReplays, "field 'mNumberBroadcasts'", NumberTextView.class);
    target.mFriendsCount = Utils.findRequiredViewAsType(source, R.id.friendsCount, "field 'mFriendsCount'", NumberTextView.class);
    target.mFriendView = Utils.findRequiredViewAsType(source, R.id.friendButton, "field 'mFriendView'", StreamFriendButton.class);
    // The message button is both a field of the target and a click source, so it is also kept
    // here.
    messageButton = Utils.findRequiredView(source, R.id.messageButton, "field 'mSendMessageView' and method 'onMessageClick'");
    target.mSendMessageView = messageButton;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread's next pass
    // after the first one, so a double tap sends one call.
    messageButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((StreamLiveSummaryMvp.Presenter) target.getPresenter()).sendMessage();      }
    });
    target.mLoadingView = Utils.findRequiredView(source, com.obbevio.live.R.id.loadingView, "field 'mLoadingView'");
    target.mContentView = Utils.findRequiredView(source, com.obbevio.live.R.id.contentView, "field 'mContentView'");
    // The close button has no field on the target; only its listener is wired, so it is stored
    // here for unbind.
    closeButton = Utils.findRequiredView(source, R.id.streamClose, "method 'onStreamCloseClick'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((StreamLiveSummaryMvp.Presenter) target.getPresenter()).closeSelected();      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    StreamLiveSummaryView target = this.view;
    // A null view means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.view = null;

    target.mStreamBroadcasterPhotoView = null;
    target.mViewersCountView = null;
    target.mApplauseCountView = null;
    target.mStreamStartTimeView = null;
    target.mUserNameView = null;
    target.mNumberBroadcasts = null;
    target.mFriendsCount = null;
    target.mFriendView = null;
    target.mSendMessageView = null;
    target.mLoadingView = null;
    target.mContentView = null;

    // The listeners are cleared so the buttons stop holding the target through the anonymous click
    // classes.
    messageButton.setOnClickListener(null);
    messageButton = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
