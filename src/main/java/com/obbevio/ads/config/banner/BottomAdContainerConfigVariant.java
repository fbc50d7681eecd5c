package com.obbevio.ads.config.banner;

/**
 * The bottom ad container's experiment variant: each screen group that a BottomAdContainerConfig
 * has a placement for refreshes the container by its own strategy.
 */
public final class BottomAdContainerConfigVariant {

  public enum Strategy {
    CHAT,
    MEET,
    LIVE,
    REST_OF_THE_APP
  }
}
