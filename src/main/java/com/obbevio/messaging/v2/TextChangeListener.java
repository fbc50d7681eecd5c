/*
 * Adapts TaggedTextWatcher so subclasses only implement onChanged(), which runs after every text
 * edit.
 */
package com.obbevio.messaging.v2;

import android.text.Editable;

import com.obbevio.text.TaggedTextWatcher;

public abstract class TextChangeListener extends TaggedTextWatcher {
  /**
   * Final, so subclasses cannot bypass onChanged(); the Editable is not passed on.
   */
  @Override public final void afterTextChanged(Editable s) {
    onChanged();
  }

  public abstract void onChanged();
}
