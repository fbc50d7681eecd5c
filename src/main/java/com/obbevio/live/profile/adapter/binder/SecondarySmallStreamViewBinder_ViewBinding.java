/*
 * Extends the shared row binding with the moreMenu button. The superclass constructor fills the
 * common text and image fields first, then this one attaches a click that opens reportPopup for
 * the bound stream. unbind clears the button before delegating upward, and a second unbind fails
 * with IllegalStateException.
 */
package com.obbevio.live.profile.adapter.binder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbevio.R;
import com.obbevio.api.v1.model.Stream;

public class SecondarySmallStreamViewBinder_ViewBinding extends SmallStreamViewBinder_ViewBinding {
  public SecondarySmallStreamViewBinder secondaryBinder;

  public View moreMenuButton;

  @UiThread
  public SecondarySmallStreamViewBinder_ViewBinding(final SecondarySmallStreamViewBinder binder,
      View source) {
    super(binder, source);
    this.secondaryBinder = binder;

    View view;
    view = Utils.findRequiredView(source, R.id.moreMenu, "method 'onMenuClick'");
    moreMenuButton = view;
    // The debouncing listener drops repeat clicks in quick succession, so one burst of taps opens
    // the popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Stream stream = binder.data;
        // Taps before the first bind find data null and do nothing.
        if (stream != null) {
          binder.reportPopup.show(v, stream);
        }
      }
    });
  }

  @Override
  public void unbind() {
    SecondarySmallStreamViewBinder binder = this.secondaryBinder;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.secondaryBinder = null;

    moreMenuButton.setOnClickListener(null);
    moreMenuButton = null;

    super.unbind();
  }
}
