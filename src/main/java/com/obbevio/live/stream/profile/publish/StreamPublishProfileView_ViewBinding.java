/*
 * ButterKnife binding for StreamPublishProfileView. The constructor looks up the required
 * BlockButton by id and stores it in mBlockButton, and unbind clears it again.
 */
package com.obbevio.live.stream.profile.publish;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.live.widget.BlockButton;

public class StreamPublishProfileView_ViewBinding implements Unbinder {
  public StreamPublishProfileView view;

  @UiThread
  public StreamPublishProfileView_ViewBinding(StreamPublishProfileView target, View source) {
    this.view = target;

    target.mBlockButton = Utils.findRequiredViewAsType(source, R.id.profileBlockButton, "field 'mBlockButton'", BlockButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamPublishProfileView target = view;
    // A second unbind fails, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    view = null;

    target.mBlockButton = null;
  }
}
