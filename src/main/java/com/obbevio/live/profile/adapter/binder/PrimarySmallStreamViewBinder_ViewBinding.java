/*
 * Extends the shared row binding with the streamDelete button. The superclass constructor fills
 * the common text and image fields first, then this one attaches a click that reports the bound
 * stream to deleteListener. unbind clears the button before delegating upward, and a second unbind
 * fails with IllegalStateException.
 */
package com.obbevio.live.profile.adapter.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;

public class PrimarySmallStreamViewBinder_ViewBinding extends SmallStreamViewBinder_ViewBinding {
  public PrimarySmallStreamViewBinder primaryBinder;

  public View deleteButton;

  @UiThread
  public PrimarySmallStreamViewBinder_ViewBinding(final PrimarySmallStreamViewBinder binder,
      View source) {
    super(binder, source);
    this.primaryBinder = binder;

    View view;
    view = Utils.findRequiredView(source, R.id.streamDelete, "method 'onDeleteClick'");
    deleteButton = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a burst of
    // taps gives a single delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Stream stream = binder.data;
        // data stays null until the first bind, so a tap on a row that was never bound is ignored.
        if (stream != null) {
          binder.deleteListener.onStreamDelete(stream);
        }
      }
    });
  }

  @Override
  public void unbind() {
    PrimarySmallStreamViewBinder binder = this.primaryBinder;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.primaryBinder = null;

    deleteButton.setOnClickListener(null);
    deleteButton = null;

    super.unbind();
  }
}
