/*
 * Names the super-like analytics events; each value pairs with a short event string. analyticsName
 * puts the SUPERLIKE category in front of that string, while toString returns the bare string.
 */
package com.obbevio.meetme.game.buttons.superlike.fragment;

import com.obbevio.util.analytics.AnalyticsManager;

public enum SuperLikeEvent {
  CLICK("click"),
  LIKED("liked"),
  NOT_ENOUGH("not_enough"),
  PURCHASE("purchase"),
  STICKER("sticker");

  public final String mEvent;

  SuperLikeEvent(String event) {
    mEvent = event;
  }

  public String analyticsName() {
    // Example: CLICK gives the SUPERLIKE category followed by ".click".
    return AnalyticsManager.Category.SUPERLIKE + "." + mEvent;
  }

  @Override
  public String toString() {
    return mEvent;
  }
}
