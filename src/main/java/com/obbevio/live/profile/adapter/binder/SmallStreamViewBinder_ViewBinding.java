/*
 * Fills the seven row view fields of a SmallStreamViewBinder from the given source view, and
 * unbind sets them back to null. Subclass bindings call this constructor first, so the shared
 * fields exist before their buttons are wired. They call this unbind last, after clearing their
 * own buttons.
 */
package com.obbevio.live.profile.adapter.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevio.R;

public class SmallStreamViewBinder_ViewBinding implements Unbinder {
  public SmallStreamViewBinder binder;

  @UiThread
  public SmallStreamViewBinder_ViewBinding(SmallStreamViewBinder binder, View source) {
    this.binder = binder;

    // findRequiredViewAsType fails at bind time when an id is missing from source or has the wrong
    // view type, and its message names the quoted field.
    binder.mTitleView = Utils.findRequiredViewAsType(source, R.id.streamTitle, "field 'mTitleView'", TextView.class);
    binder.mStatusView = Utils.findRequiredViewAsType(source, R.id.streamStatus, "field 'mStatusView'", TextView.class);
    binder.mCoverPhotoView = Utils.findRequiredViewAsType(source, R.id.streamCoverPhoto, "field 'mCoverPhotoView'", ImageView.class);
    binder.mDurationView = Utils.findRequiredViewAsType(source, R.id.streamDuration, "field 'mDurationView'", TextView.class);
    binder.mStartTimeView = Utils.findRequiredViewAsType(source, R.id.streamStartTime, "field 'mStartTimeView'", TextView.class);
    binder.mViewersCountView = Utils.findRequiredViewAsType(source, R.id.streamViewersCount, "field 'mViewersCountView'", TextView.class);
    binder.mApplauseCountView = Utils.findRequiredViewAsType(source, R.id.streamApplauseCount, "field 'mApplauseCountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallStreamViewBinder binder = this.binder;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields are nulled, so a second unbind throws instead of
    // running again.
    this.binder = null;

    binder.mTitleView = null;
    binder.mStatusView = null;
    binder.mCoverPhotoView = null;
    binder.mDurationView = null;
    binder.mStartTimeView = null;
    binder.mViewersCountView = null;
    binder.mApplauseCountView = null;
  }
}
