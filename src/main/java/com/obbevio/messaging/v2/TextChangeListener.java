package com.obbevio.messaging.v2;

import android.text.Editable;

import text.SimpleTextWatcher;

/**
 * afterTextChanged is final, so every edit reaches subclasses only through onChanged.
 */
public abstract class TextChangeListener extends SimpleTextWatcher {
  @Override public final void afterTextChanged(Editable s) {
    onChanged();
  }

  public abstract void onChanged();
}
