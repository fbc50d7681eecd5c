/*
 * Forwards each show or hide request to a listener that can be swapped or cleared later; calls
 * made with no listener are dropped.
 */
package com.obbevio.live.browse.fab;

import androidx.annotation.Nullable;

public class OnFabShowListenerDelegate implements OnFabShowListener {

  @Nullable public OnFabShowListener listener;

  @Override
  public void onFabShow(boolean show) {
    if (listener != null) listener.onFabShow(show);
  }
}
