/*
 * Hides the soft keyboard for a view, ignoring calls that come within 200 milliseconds of the last
 * accepted one.
 */
package com.obbevio.live.stream.common;

import android.view.View;

import com.obbevio.util.TaggedUtility;

public class DebounceCloseKeyboard {

  public long lastClickTime;

  public void closeKeyboard(View view) {
    if (System.currentTimeMillis() - lastClickTime > 200) {
      lastClickTime = System.currentTimeMillis();
      TaggedUtility.hideKeyboard(view, true);
    }
  }
}
